/*
 * Handles child clicks on a downloads list row: a click on the row layout copies that row's course
 * fields into the download info that ModelStaticData keeps under the course id, then opens
 * DownloadManagerActivity. The info is written before the activity starts.
 */
package ui.my_downloads

import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.briteria.main.R

import contants.Constants

import model.ModelStaticData
import model.MyDownloadsInfo

import ui.download_manager.DownloadManagerActivity

/**
 * Opens the download manager for the clicked course after storing its download info.
 */
internal class ItemChildClickListener(
    private val list: List<MyDownloadsInfo>,
    private val activity: MyDownloadsActivity
) : BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        when (view.id) {
            R.id.itemLayout -> {

                // Gets the stored entry keyed by the course id as a string, overwrites its fields
                // from row i, and puts it back under the same key.
                ModelStaticData.getDownloadsInfo(list[i].courseId.toString()).also {
                    it.courseName = list[i].courseName
                    it.courseId = list[i].courseId
                    it.courseCover = list[i].courseCover
                    it.downData = list[i].downData
                    ModelStaticData.putDownloadsInfo(list[i].courseId.toString(), it)
                }

                Intent(activity,DownloadManagerActivity::class.java).also {
                    // The id is passed with its own type here, not as the string key used for
                    // storage.
                    it.putExtra(Constants.Key.COURSE_ID,list[i].courseId)
                    activity.startActivity(it)
                }

            }

        }
    }

}
