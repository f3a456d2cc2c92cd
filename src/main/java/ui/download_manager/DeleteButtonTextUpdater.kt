/*
 * Sets the tvDelete label from a selection count: a count of 3 gives the label followed by "(3)",
 * and zero or less gives the bare label.
 */
package ui.download_manager

import android.widget.TextView

import com.briteria.main.R

internal class DeleteButtonTextUpdater(val activity: DownloadManagerActivity) : (Int)->Unit {
    override fun invoke(count: Int) {
        if(count>0){
            activity.findViewById<TextView>(R.id.tvDelete).text = "删除(${count})"
        }else{
            activity.findViewById<TextView>(R.id.tvDelete).text = "删除"
        }
    }
}
