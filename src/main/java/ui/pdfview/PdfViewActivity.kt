/*
 * Shows a remote PDF in a pager and can keep a draggable video overlay playing, using state handed
 * over in intent extras. initViews reads the extras before setDownloadListener builds the pager
 * with this activity as its download listener, so onSuccess or onFailure follows. Closing the
 * overlay, leaving the page or pressing back stores the playback position and reports watched time
 * through the view model. finishPage also returns the position and playing state to the caller as
 * the activity result.
 */
package ui.pdfview

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.briteria.main.R
import contants.Constants
import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import es.voghdev.pdfviewpager.library.util.FileUtil
import kotlinx.android.synthetic.main.pdf_view_layout.*
import ui.polyv_play_back.PolyvPlayerActivity
import unnamed.MainBaseActivity
import util.DateUtil
import util.toast
import widget.OnVideoDragListener

class PdfViewActivity : MainBaseActivity<PdfViewViewModel>(), DownloadFile.Listener {
    /**
     * Stays null until setDownloadListener runs; updateLayout adds it to the root only after a
     * successful download.
     */
    private var remotePDFViewPager: RemotePDFViewPager? = null
    private var adapter: PDFPagerAdapter? = null
    private var pdfUrl: String = ""
    private var videoUrl: String = ""
    private var startPosition:Int=0
    private var videoIsPlayed=false
    private var videoIsPlaying=false
    /**
     * Holds the playback position in milliseconds, since submitLookTime divides it by 1000 to get
     * lookTime.
     */
    private var backPosition: Int = 0
    private var backIsPlaying: Boolean = false
    private var videoId = 0
    private var videoSpeed=1f
    /**
     * Set in seconds when the overlay starts; zero means no look time is reported.
     */
    private var startTime: Long = 0
    override fun getLayoutID(): Int {
        return R.layout.pdf_view_layout
    }

    private fun setDownloadListener() {
        remotePDFViewPager = RemotePDFViewPager(this, pdfUrl, this)
        remotePDFViewPager?.setId(R.id.pdfViewPager)
    }

    private fun updateLayout() {
        // Clears the root first, so a repeated success inserts only one pager.
        remote_pdf_root.removeAllViewsInLayout()
        remote_pdf_root.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onSuccess(url: String?, destinationPath: String?) {
        pb_bar.visibility = View.GONE
        // The adapter opens the file by the name taken from the URL, and destinationPath is not
        // used.
        adapter = PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url))
        remotePDFViewPager?.adapter = adapter
        updateLayout()
    }

    override fun onFailure(e: Exception?) {
        pb_bar.visibility = View.GONE
        toast("数据加载错误")
    }

    override fun onProgressUpdate(progress: Int, total: Int) {

    }

    override fun initData() {
        titleBar.setOnBackListener {
            finishPage()
        }

    }

    override fun initViews() {
        intent?.apply {
            pdfUrl = getStringExtra(Constants.Key.PDF_URL)
            videoUrl = getStringExtra(Constants.Key.VIDEO_URL)
            startPosition = getIntExtra(Constants.Key.VIDEO_START_PLAY_POSITION, 0)
            videoIsPlayed = getBooleanExtra(Constants.Key.VIDEO_IS_PLAYED, false)
            videoIsPlaying = getBooleanExtra(Constants.Key.VIDEO_IS_PLAYING, false)
            videoId = getIntExtra(Constants.Key.VIDEO_ID, 0)
            videoSpeed= getFloatExtra(Constants.Key.VIDEO_PLAY_SPEED,1f)
            // The overlay and its timing start only when the caller says the video had been
            // played.
            if (videoIsPlayed) {
                dragviewgroup.visibility = View.VISIBLE
                initDragView()
            } else {
                dragviewgroup.visibility = View.GONE

            }
        }
        // Runs after the extras are read, because the pager needs pdfUrl.
        setDownloadListener()
    }

    private fun initDragView() {
        startTime = DateUtil.getTimeStampSecond()
        dragviewgroup.initVideo(videoUrl,videoIsPlaying, startPosition,videoSpeed)
        dragviewgroup.setOnVideoDragListener(object : OnVideoDragListener {
            override fun onCloseVideo(curPosition: Int) {
                backPosition = curPosition
                dragviewgroup.visibility = View.GONE
                // Reports, then zeroes startTime so a later finishPage does not report the same
                // session again.
                submitLookTime()
                startTime = 0
            }

            override fun onClosePage(curPosition: Int) {
                backPosition = curPosition
                finishPage()
            }
        })
    }
    fun finishPage() {
        // Without a video view no result is set, and the page just finishes.
        dragviewgroup.video_view?.apply {
            val intent = Intent(this@PdfViewActivity, PolyvPlayerActivity::class.java)
            backPosition = currentPosition
            // This runs after backPosition is refreshed from currentPosition, so it reports the
            // current position.
            submitLookTime()
            backIsPlaying = dragviewgroup.isBackIsPlaying
            intent.putExtra(Constants.Key.VIDEO_START_PLAY_POSITION, backPosition)
            intent.putExtra(Constants.Key.VIDEO_IS_PLAYING, backIsPlaying)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }
    /**
     * For example, startTime 100 and endTime 160 give totalTime 60, and backPosition 45000 gives
     * lookTime 45.
     */
    private fun submitLookTime() {
        val endTime = DateUtil.getTimeStampSecond()
        val totalTime = endTime - startTime
        val lookTime = backPosition / 1000
        if (startTime > 0) {
            mViewModel.submitLookTime(videoId, lookTime, totalTime)
        }
    }
    override fun regObserver() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter's PDF resources, if a download ever succeeded.
        adapter?.close()
    }

    override fun onKeyDown(keyCode:Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage()
        }
        return super.onKeyDown(keyCode, event)
    }

}
