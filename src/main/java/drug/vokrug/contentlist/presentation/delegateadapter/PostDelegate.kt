/*
 * Supplies post rows for the content list. Items that are PostViewModel are matched, and the post
 * layout is inflated into a PostViewHolder along with the nullable use cases. Binding passes the
 * holder only the post id.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import drug.vokrug.contentlist.domain.IContentListUseCases
import drug.vokrug.contentlist.domain.entity.PostViewModel
import drug.vokrug.contentlist.presentation.IContentListPresenter
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.uikit.R
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.user.IUserUseCases

class PostDelegate(
    private val dateTimeUseCases: IDateTimeUseCases?,
    private val userUseCases: IUserUseCases?,
    private val contentListUseCases: IContentListUseCases?
) : DelegateBase<PostViewModel>() {

    override fun getLayoutId() = R.layout.view_post
    /**
     * This and the presenter below are read only inside onCreateViewHolder, so both need to be set
     * before rows are created. Changing them later does not reach holders that already exist.
     */
    var activity: FragmentActivity? = null
    var contentListPresenter: IContentListPresenter? = null

    override fun isForViewType(item: Any): Boolean = item is PostViewModel

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder =
        PostViewHolder(
            LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false),
            activity,
            contentListPresenter,
            dateTimeUseCases,
            userUseCases,
            contentListUseCases
        )

    override fun onBindViewHolder(holder: DelegateViewHolder, item: PostViewModel) {
        (holder as PostViewHolder).onBind(item.post.id)
    }

}
