/*
 * Fills the user profile row directly in the holder's view. It finds the avatar and three text
 * views, loads the avatar from the photo id and opens the profile when the avatar is tapped. It
 * shows or hides the two optional texts depending on whether they are empty.
 */
package drug.vokrug.contentlist.presentation.delegateadapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.contentlist.R
import drug.vokrug.contentlist.domain.entity.UserProfileViewModel
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class UserProfileDelegate (private val activity: Activity?) : DelegateBase<UserProfileViewModel>() {

    override fun getLayoutId() = R.layout.view_user_profile

    override fun isForViewType(item: Any): Boolean = item is UserProfileViewModel

    override fun onBindViewHolder(holder: DelegateViewHolder, item: UserProfileViewModel) {
        with (holder.itemView) {
            val imageView = findViewById<ImageView>(R.id.image_user)
            val baseTextView = findViewById<TextView>(R.id.text_base)
            val additionalTextView = findViewById<TextView>(R.id.text_additional)
            val notificationTextView = findViewById<TextView>(R.id.text_notification)

            // Builds the middle-size avatar reference from photoId, then shows it with the
            // original shape and a uikit colour resource.
            val url = ImageType.AVATAR.getMiddleSizeRef(item.photoId)
            imageView.showServerImage(url, ShapeProvider.ORIGINAL, drug.vokrug.uikit.R.color.black_dilute0)

            // Set on every bind so the listener captures the current item. The activity passed on
            // may be null, as the constructor allows.
            imageView.setOnClickListener {
                item.chooseProfile.invoke(activity, item.userId, "Profile")
            }

            baseTextView.text = item.baseText

            // Both branches set visibility because rows are reused. For example, an empty
            // additionalText bound after a non-empty one must hide the view, or the old text would
            // stay visible.
            if (item.additionalText.isNotEmpty()) {
                additionalTextView.visibility = View.VISIBLE
                additionalTextView.text = item.additionalText
            } else {
                additionalTextView.visibility = View.GONE
            }

            if (item.notificationText.isNotEmpty()) {
                notificationTextView.visibility = View.VISIBLE
                notificationTextView.text = item.notificationText
            } else {
                notificationTextView.visibility = View.GONE
            }
        }
    }
}
