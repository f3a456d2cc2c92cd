package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.julanling.common.R
import io.reactivex.disposables.Disposable
import java.io.BufferedInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import rx.executeAsyncTask

/**
 * Glide imagez 的一些工具类 可以直接call使用
 */
object GlideUtils {

    /**
     * Holds only the most recent getBitmap task. A second call replaces the reference, so the
     * earlier task can no longer be reached through it.
     */
    internal var disposable: Disposable? = null

    /**
     * 默认的图片采用圆角模式
     *
     * @param context   content
     * @param url       图片链接
     * @param imageView 绑定的imageView
     * @param radius    圆角的裡面dp值
     */
    fun loadRadiusImage(context: Context, url: String?, imageView: ImageView, radius: Float = 8f) {
        // The tag records the last URL that loaded successfully, so asking again for the image
        // already shown skips the request. A null or empty url is compared as "". The tag is
        // cleared whenever a new request starts, since the view no longer shows that image.
        if (imageView.tag != dealImageUrl(url)) {
            imageView.tag = null
            Glide.with(context)
                .load(dealImageUrl(url))
                .apply(RequestOptions.bitmapTransform(RoundedCornerCenterCrop(radius)))
                .skipMemoryCache(false)
                .dontAnimate()
                .thumbnail(loadRadiusTransform(context, radius))
                .addListener(object : RequestListener<Drawable> {
                    // Returning false lets Glide continue its normal failure handling. The tag
                    // is not set, so the same URL is tried again on the next call.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Set only after a successful load, which the tag check above relies on.
                        imageView.tag = dealImageUrl(url)
                        return false
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView)
        }
    }

    // 各种图片加载时显示加载图片

    /**
     * 圆角图加载时的背景图片
     */
    private fun loadRadiusTransform(context: Context, radius: Float): RequestBuilder<Drawable> {
        // Uses the same rounded-corner transform as the main request, so the placeholder thumbnail
        // has the same corners as the final image.
        return Glide.with(context)
            .load(R.drawable.load_image_default)
            .apply(RequestOptions.bitmapTransform(RoundedCornerCenterCrop(radius)))
    }

    /**
     * return http-load Normal Transform;
     *
     * @param context Activity
     * @return RequestBuilder<Drawable>
     */
    private fun loadNormalTransform(context: Context): RequestBuilder<Drawable> {
        return Glide.with(context)
            .load(R.drawable.load_image_default)
            .transform(CenterCrop())
    }

    /**
     * 直接加载圆角图片
     *
     * @param context   content
     * @param url       图片链接
     * @param imageView 绑定的imageView
     * @param radius    圆角的裡面dp值
     */
    fun loadImage(context: Context, url: String?, imageView: ImageView, radius: Float = 8f) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(RoundedCornerCenterCrop(radius))).into(imageView)
    }

    /**
     * 默认的方法
     *
     * @param context   content
     * @param url       图片链接
     * @param imageView 绑定的imageView
     */
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        val options = RequestOptions()
            .transform(CenterCrop())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        Glide.with(context)
            .load(dealImageUrl(url))
            .apply(options)
            .thumbnail(loadNormalTransform(context))
            .into(imageView)
    }

    /**
     * 有选择全图模式的方法加载
     *
     * @param context      content
     * @param url          图片链接
     * @param imageView    绑定的imageView
     * @param width        图片宽度，默认原图大小
     * @param height       图片高度，默认原图大小
     * @param radius       圆角的裡面dp值
     */
    fun loadWholeImage(context: Context, url: String?, imageView: ImageView, width: Int = Target.SIZE_ORIGINAL, height: Int = Target.SIZE_ORIGINAL, radius: Float = 8f) {
        // With the default Target.SIZE_ORIGINAL for width and height, the image is decoded at its
        // full pixel size rather than the view's size.
        val options = RequestOptions()
            .apply(RequestOptions.bitmapTransform(RoundedCornerCenterCrop(radius)))
            .override(width, height)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        Glide.with(context)
            .load(dealImageUrl(url))
            .apply(options)
            .thumbnail(loadRadiusTransform(context, radius))
            .into(imageView)
    }

    /**
     * Drawable resource -> ImageView
     *
     * @param context   context
     * @param resId     resource of picture's id at R.drawable.xxxx
     * @param imageView
     */
    fun loadDrawable(context: Context, resId: Int, imageView: ImageView) {
        val options = RequestOptions()
            .centerCrop()
            .priority(Priority.HIGH)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        Glide.with(context)
            .load(resId)
            .apply(options)
            .thumbnail(loadNormalTransform(context))
            .into(imageView)
    }

    /**
     * 全屏模式
     *
     * @param context
     * @param path
     * @param imageView
     */
    fun loadWholeFileImage(context: Context, path: String?, imageView: ImageView) {
        // A null path makes the File constructor throw NullPointerException before any request is
        // made.
        val file = File(path)

        val options = RequestOptions()
            .transform(FitCenter())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        Glide.with(context)
            .load(file)
            .apply(options)
            .thumbnail(loadNormalTransform(context))
            .into(imageView)


    }

    /**
     * 加载本地图片
     *
     * @param context
     * @param path
     * @param imageView
     */
    fun loadFileImage(context: Context, path: String?, imageView: ImageView) {
        // Same null-path rule as loadWholeFileImage.
        val file = File(path)

        val options = RequestOptions()
            .transform(CenterCrop())
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        Glide.with(context)
            .load(file)
            .apply(options)
            .thumbnail(loadNormalTransform(context))
            .into(imageView)
    }

    /**
     * url->Bitmap
     *
     * @param context
     * @param url
     * @param width
     * @param height
     * @param getBitmap
     */
    fun getBitmap(context: Context, url: String, width: Int = 99, height: Int = 99, getBitmap: (Bitmap) -> Unit): Unit {
        // 后台加载图片，完成后回调
        disposable = executeAsyncTask(
            { Glide.with(context).asBitmap().load(url).submit(width, height).get() },
            { getBitmap.invoke(it) }
        )
    }

    /**
     * 1.如果链接为空 返回空字符串
     *
     * @param url imageUrl
     * @return prasedImageUrl
     */
    fun dealImageUrl(url: String?): String {
        // Both null and "" become "", and every other value is returned unchanged. For example,
        // null gives "" and "a.png" gives "a.png".
        if (url == null || url.isEmpty()) return ""
        return url
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size and recycles the input, so callers must not
     * use the passed bitmap afterwards. The radius of 25f is the largest ScriptIntrinsicBlur
     * allows.
     */
    fun blurBitmap(context: Context, bitmap: Bitmap): Bitmap {
        //Let's create an empty bitmap with the same size of the bitmap we want to blur
        val outBitmap: Bitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)

        //Instantiate a new Renderscript
        val rs = RenderScript.create(context)

        //Create an Intrinsic Blur Script using the Renderscript
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))

        //Create the in/out Allocations with the Renderscript and the in/out bitmaps
        val allIn = Allocation.createFromBitmap(rs, bitmap)
        // The output allocation is backed by outBitmap, whose 4-byte ARGB_8888 pixels match the
        // U8_4 element the script was created with.
        val allOut = Allocation.createFromBitmap(rs, outBitmap)

        //Set the radius of the blur
        blurScript.setRadius(25f)

        //Perform the Renderscript
        blurScript.setInput(allIn)
        blurScript.forEach(allOut)

        //Copy the final bitmap created by the out Allocation to the outBitmap
        allOut.copyTo(outBitmap)

        //recycle the original bitmap
        bitmap.recycle()

        //After finishing everything, we destroy the Renderscript.
        rs.destroy()

        return outBitmap
    }

    /**
     * Blocking network read that returns null when the URL is empty or malformed, the request
     * fails, or the bytes do not decode to an image. On the main thread Android throws
     * NetworkOnMainThreadException, which is caught here and also yields null.
     */
    fun getBitmap(url: String): Bitmap? {
        var bm: Bitmap? = null
        try {
            val iconUrl = URL(GlideUtils.dealImageUrl(url))
            val conn = iconUrl.openConnection() as HttpURLConnection
            try {
                // Reading contentLength already connects, so connect() below adds nothing. The value
                // is -1 when the server sends no length. A known length, such as 50000 bytes, sizes
                // the buffer to the whole body.
                val length = conn.contentLength

                // 开始读取
                conn.connect()
                val `is` = conn.inputStream
                try {
                    // 长度未知时使用默认缓冲区大小
                    val bs = if (length > 0) BufferedInputStream(`is`, length) else BufferedInputStream(`is`)
                    bm = BitmapFactory.decodeStream(bs)
                    bs.close()
                } finally {
                    `is`.close()
                }
            } finally {
                conn.disconnect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return bm
    }
}
