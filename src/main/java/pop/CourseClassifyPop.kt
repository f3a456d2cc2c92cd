/*
 * Builds a drop-down popup with three vertical lists for a three-level course category picker,
 * using the given top-level data and two initially empty lists for the lower levels. Each level's
 * item clicks go to its own listener class, which gets this popup and selectFun, and a tap on the
 * outside view closes it through CourseClassifyCloseClickListener. The popup registers itself with
 * the activity lifecycle so it is dismissed when the activity pauses.
 */
package pop

import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briteria.main.R
import model.CourseSortCategories
import util.extended.inflate
import util.extended.tryCatch

class CourseClassifyPop(
    val context: AppCompatActivity,
    data: List<CourseSortCategories>,
    width: Int = RecyclerView.LayoutParams.MATCH_PARENT,
    height: Int = RecyclerView.LayoutParams.WRAP_CONTENT,
    selectFun: ((id: Int?, name: String?) -> Unit)? = null
) : PopupWindow(context.inflate(R.layout.pop_course_classify_layout), width, height),
    LifecycleObserver {
    //    级别
    var selectedA: CourseSortCategories? = null
    var selectedB: CourseSortCategories? = null
    var selectedC: CourseSortCategories? = null
    /**
     * This is the caller's list object itself, so the top-level adapter shows exactly what was
     * passed in.
     */
    val aListData = data
    /**
     * Both start empty, and the second- and third-level adapters are built over these same list
     * objects in init.
     */
    val bListData = ArrayList<CourseSortCategories?>()
    val cListData = ArrayList<CourseSortCategories?>()
    val aClassAdapter: CourseClassifyAdapter = CourseClassifyAdapter(aListData)
    /**
     * Found by id in init and only ever used through null-safe calls, so a missing id leaves that
     * level unwired without an error.
     */
    private var a_class_list: RecyclerView? = null
    private var b_class_list: RecyclerView? = null
    private var c_class_list: RecyclerView? = null
    var bClassAdapter: CourseClassifyAdapter? = null
    var cClassAdapter: CourseClassifyAdapter? = null

    override fun showAsDropDown(anchor: View?) {
        // Skips showing while the host activity is finishing or the popup is already up.
        if (!context.isFinishing && !isShowing)
            super.showAsDropDown(anchor)
    }

    init {
        // Touches outside the window do not close it; closing goes through the v_outside view
        // instead.
        isOutsideTouchable = false
        a_class_list = contentView.findViewById(R.id.a_class_list)
        b_class_list = contentView.findViewById(R.id.b_class_list)
        c_class_list = contentView.findViewById(R.id.c_class_list)
        a_class_list?.layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        a_class_list?.adapter = aClassAdapter
        b_class_list?.layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        // The adapter must exist before its item listener is attached below, since the null-safe
        // call there would otherwise skip silently.
        bClassAdapter = CourseClassifyAdapter(bListData)
        b_class_list?.adapter = bClassAdapter
        c_class_list?.layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        cClassAdapter = CourseClassifyAdapter(cListData)
        c_class_list?.adapter = cClassAdapter
        contentView.findViewById<View>(R.id.v_outside)
            .setOnClickListener(CourseClassifyCloseClickListener(this))
        aClassAdapter.setOnItemClickListener(
            CourseClassifyFirstLevelClickListener(
                this,
                selectFun
            )
        )
        bClassAdapter?.setOnItemClickListener(
            CourseClassifySecondLevelClickListener(
                this,
                selectFun
            )
        )
        cClassAdapter?.setOnItemClickListener(
            ClassifyItemClickListener(
                this,
                selectFun
            )
        )
        // Registering here is what makes the annotated dismiss run on the activity's ON_PAUSE.
        context.lifecycle.addObserver(this)
    }

    /**
     * Runs both on the activity's ON_PAUSE and on ordinary dismiss calls, and calls the platform
     * dismiss through tryCatch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun dismiss() {

        tryCatch { super.dismiss() }

    }
}
