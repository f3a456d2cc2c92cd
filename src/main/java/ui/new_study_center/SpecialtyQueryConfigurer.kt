/*
 * Configures the specialty query. On success the data goes to the view model, and on failure the
 * page live data is reset using PageOneSupplier.
 */
package ui.new_study_center

import http.api.QueryData
import model.StudySpecialty

class SpecialtyQueryConfigurer(
    private val viewModel: NewStudyCenterViewModel
) : (QueryData<List<StudySpecialty>>) -> Unit {

    override fun invoke(query: QueryData<List<StudySpecialty>>) {
        query.apply {
            setOnSuccessFun { data, _ ->
                viewModel.initSpecialtyData(data)
            }
            // Both the error text and the code are ignored.
            setOnFailFun { _, _ ->
                viewModel.pageLiveData.setValue(PageOneSupplier)
            }
        }
    }
}
