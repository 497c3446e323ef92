/*
 * Shows each photoline item as a small round user avatar in a recycler list, and tapping the
 * avatar opens that user's profile. Both the user lookup and the navigation go through optional
 * collaborators passed to the adapter. The badge flag is taken from the photoline config once,
 * when the adapter is built.
 */
package drug.vokrug.activity.material.main.search.photoline

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import drug.vokrug.R
import drug.vokrug.activity.profile.ProfileActivityNavigator
import drug.vokrug.objects.system.PhotolineItem
import drug.vokrug.uikit.recycler.RecyclerViewAdapter
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.AvatarSize
import drug.vokrug.uikit.widget.image.showUserAvatar
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import kotlin.reflect.safeCast

class PhotolineItemListAdapter(
    private val context: Context?,
    private val userUseCases: IUserUseCases?,
    private val profileActivityNavigator: ProfileActivityNavigator?
) : RecyclerViewAdapter<PhotolineItem>(context) {

    /**
     * This is read once at construction, and a missing config leaves badges off.
     */
    val showBadge: Boolean = PhotolineConfig.get()?.showBadge ?: false

    override fun createDataViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<*> =
        PhotolineItemViewHolder(viewFactory.inflate(R.layout.list_item_photoline_item, parent, false))

    inner class PhotolineItemViewHolder(view: View) : ViewHolder<PhotolineItem>(view) {

        override fun bind(item: PhotolineItem?) {
            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            item?.let {
                val userId = it.userId
                // The avatar is drawn only when the use cases exist and return a user for the id;
                // otherwise the view keeps whatever image it already had.
                userUseCases?.getSharedUser(userId)?.let { user ->
                    avatar?.showUserAvatar(user, ShapeProvider.CIRCLE, AvatarSize.Small, showBadge, false)
                }
                avatar?.setOnClickListener {
                    // The tap opens a profile only when the adapter's context is an Activity. A
                    // null or non-Activity context makes the tap do nothing.
                    this@PhotolineItemListAdapter.context
                        ?.let { ctx -> Activity::class.safeCast(ctx) }
                        ?.let { activity ->
                            profileActivityNavigator?.startProfile(activity, userId, "Photoline")
                        }
                }
            }
        }
    }
}
