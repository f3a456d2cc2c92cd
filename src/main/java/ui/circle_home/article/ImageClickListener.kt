/*
 * Forwards a tap on a grid image to the adapter's large-image callback, passing the article's
 * picture URLs and the tapped position.
 */
package ui.circle_home.article

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.w4lle.library.NineGridlayout
import model.CircleHomeBean

internal class ImageClickListener(
     private val bean: CircleHomeBean,
     private val holder: BaseViewHolder,
     private val adapter: ArticleAdapter,
     private val detailBean: CircleHomeBean
) : NineGridlayout.OnItemClickListerner {
     override fun onItemClick(view: View?, position: Int) {
          // Nothing happens if the callback is unset; a null picture list is sent as empty.
          adapter.seeBigImageFun?.invoke(
               bean.articleFlowVo?.picUrlList ?: mutableListOf(),
               position
          )
     }
}
