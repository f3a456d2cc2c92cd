/*
 * Routes child-view clicks in the article list by the clicked view's id to voting, the detail and
 * vote pages, liking and following. Each branch reads the CircleHomeBean at the clicked position
 * from items, not from the adapter argument. The like and follow branches first check login, then
 * show loading and pass handler objects that hold this listener. Those handlers close loading,
 * edit the view model's list and refresh the row. The detail and vote pages are started for a
 * result, with the row position as an extra under the fragment's request code.
 */
package ui.circle_home.article

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.briteria.main.R
import contants.Constants
import java.util.ArrayList
import model.CircleDetail
import model.CircleHomeBean
import ui.circle_detail.CircleDetailActivity
import ui.login.LoginActivity
import ui.multiple_vote.MultipleVoteActivity
import ui.single_vote.SingleVoteActivity
import user.HyUserUtil

internal class ArticleItemChildClickListener(
      val adapter: ArticleAdapter,
      val items: List<*>,
      val fragment: ArticleFragment
    ) : BaseQuickAdapter.OnItemChildClickListener {
      override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        view: View,
        position: Int
      ) {
        // The when has no subject, so the first matching id wins and any other id does nothing.
        when  {
          view.id == R.id.tvVote ->  {
            // Missing vote data gives an empty choice list and voteId 0 instead of null.
            val choiceFlowVoList = ((items[position] as CircleHomeBean).voteFlowVo?.choiceFlowVoList
                ?: ArrayList())
            fragment.multipleVote(choiceFlowVoList,
                (items[position] as CircleHomeBean).voteFlowVo?.voteId ?: 0,
                position)
          }
          view.id == R.id.rlRedTeam ->  {
            // Red team sends the first choice's id and blue team the second; when the vote data or
            // the choice list is null, choiceId is "" and voteId is 0.
            fragment.singleVote((items[position] as CircleHomeBean).voteFlowVo?.choiceFlowVoList?.get(0)?.choiceId
                ?: "",
                (items[position] as CircleHomeBean).voteFlowVo?.voteId ?: 0,
                position)
          }
          view.id == R.id.rlBlueTeam ->  {
            fragment.singleVote((items[position] as CircleHomeBean).voteFlowVo?.choiceFlowVoList?.get(1)?.choiceId
                ?: "",
                (items[position] as CircleHomeBean).voteFlowVo?.voteId ?: 0,
                position)
          }
          view.id == R.id.llDetail ->  {
            val requestCode = fragment.CIRCLE_DETAIL_PAGE
            val intent = Intent(fragment.context, CircleDetailActivity::class.java)
            // With no article data the article id sent is 0.
            intent.putExtra(Constants.Key.CIRCLET_ARTICLEID,
                (items[position] as CircleHomeBean).articleFlowVo?.articleId
                ?: 0)
            intent.putExtra(Constants.Key.CIRCLET_ITEM_POSITION, position)
            fragment.startActivityForResult(intent, requestCode)
          }
          // The icon and the count label both count as a like tap.
          view.id == R.id.ivLike || view.id == R.id.tvLike ->  {
            if (HyUserUtil.get().isLogin()) {
              fragment.showLoading()
              // With no article data a new CircleDetail is used, so a null articleId is sent as 0.
              val detail = (items[position] as CircleHomeBean).articleFlowVo ?:
                  CircleDetail()
              fragment.mViewModel.articleLike(detail.articleId ?: 0,
                  LikeSuccessHandler(this, detail, position), LikeErrorHandler(this))
            } else {
              // Logged-out users go to login instead, and no loading is shown.
              fragment.startActivity(Intent(fragment.context, LoginActivity::class.java))
            }
          }
          view.id == R.id.tvAttention ->  {
            if (HyUserUtil.get().isLogin()) {
              fragment.showLoading()
              val detail = (items[position] as CircleHomeBean).articleFlowVo ?:
                  CircleDetail()
              // A null uid is sent as the string "0".
              fragment.mViewModel.attention(detail.uid ?: "0",
                  AttentionSuccessHandler(this, detail, position), AttentionErrorHandler(this))
            } else {
              fragment.startActivity(Intent(fragment.context, LoginActivity::class.java))
            }
          }
          view.id == R.id.llSingleVote ->  {
            val requestCode = fragment.SINGLE_VOTE_PAGE
            val intent = Intent(fragment.context, SingleVoteActivity::class.java)
            // With no vote data the vote id sent is 0, and the same holds for the multiple-vote
            // page below.
            intent.putExtra(Constants.Key.CIRCLET_VOTEID,
                (items[position] as CircleHomeBean).voteFlowVo?.voteId ?: 0)
            intent.putExtra(Constants.Key.CIRCLET_ITEM_POSITION, position)
            fragment.startActivityForResult(intent, requestCode)
          }
          view.id == R.id.llEnterMultipleVote ->  {
            val requestCode = fragment.MULTIPLE_VOTE_PAGE
            val intent = Intent(fragment.context, MultipleVoteActivity::class.java)
            intent.putExtra(Constants.Key.CIRCLET_VOTEID,
                (items[position] as CircleHomeBean).voteFlowVo?.voteId ?: 0)
            intent.putExtra(Constants.Key.CIRCLET_ITEM_POSITION, position)
            fragment.startActivityForResult(intent, requestCode)
          }
        }
      }
    }
