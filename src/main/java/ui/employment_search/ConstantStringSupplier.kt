/*
 * Supplies the same query string, fixed at construction, on every call.
 */
package ui.employment_search

class ConstantStringSupplier(val query:String):()->String{
    override fun invoke(): String {
        return query
    }
}
