/*
 * Lists one term's courses in a RecyclerView page. The list arrives through the constructor and is
 * read once, in onActivityCreated, which builds the adapter, attaches the child-click listener
 * and, for an empty list, sets an empty view.
 */
package ui.registered_major

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import contants.Constants
import model.CourseInfo
import util.extended.inflate

class ListFragment(datas: MutableList<CourseInfo>? = null) : Fragment() {

    private var registeredMajorAdapter: RegisteredMajorAdapter?= null

    /**
     * Null when the system recreates the fragment through its no-argument constructor.
     */
    var dataList: MutableList<CourseInfo>? = datas

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.register_major_fragment_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Needs the view from onCreateView; view!! throws if it is missing.
        view!!.findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            // A null dataList gives an empty adapter list but no empty view, since null?.isEmpty()
            // == true is false.
            registeredMajorAdapter = RegisteredMajorAdapter(dataList?: mutableListOf()).apply {
                setOnItemChildClickListener(ItemChildClickListener(this@ListFragment))
            }
            // 空视图需设置到已赋值的适配器上
            if (dataList?.isEmpty() == true) {
                setEmptyView()
            }
            adapter = registeredMajorAdapter
        }
    }

    private fun setEmptyView() {
        context?.let {
            // Throws if inflate returns null.
            val view = inflate(it, R.layout.common_no_data_view, null)!!
            val tvText = view.findViewById<TextView>(R.id.tvText)
            val ivImage = view.findViewById<ImageView>(R.id.ivImage)
            tvText.text = Constants.CommonStr.COMMON_NO_DATA
            ivImage.setImageResource(R.drawable.common_no_data)
            registeredMajorAdapter?.setHeaderAndEmpty(true)
            registeredMajorAdapter?.setEmptyView(view)
        }

    }


}
