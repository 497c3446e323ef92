/*
 * Shows a star-rating prompt and handles the first rating the user gives. On a rating it closes
 * itself, logs the whole-number score and records that the prompt is done. It then thanks the user
 * with a toast for ratings below 4, or opens the app's store page for 4 and above. The companion
 * show sets a localized caption and stores the optional announcement in the dialog arguments, and
 * onViewCreated reads it back. The listener is attached in onStart and removed in onStop, so
 * ratings are handled only while the dialog is started.
 */
package drug.vokrug.utils.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.objects.system.Announcement
import drug.vokrug.stats.Statistics
import drug.vokrug.system.component.PreferencesComponent
import drug.vokrug.uikit.dialog.CustomDialog
import drug.vokrug.utils.DialogBuilder

class RatingDialog : CustomDialog<RatingDialog>(), RatingBar.OnRatingBarChangeListener {

    private var bar: RatingBar? = null
    private var announcement: Announcement? = null
    override val layout: Int
        get() = R.layout.dialog_rating

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // Null when the dialog was shown without an announcement; that null later sends the rating
        // path to the global preference flag instead.
        announcement = dialogArguments().getSerializable(ANNOUNCEMENT) as Announcement?
        bar = view?.findViewById(R.id.rating_bar)
    }

    override fun onStop() {
        super.onStop()
        // Detaching here keeps a stopped dialog from receiving rating callbacks; onStart
        // reattaches it.
        bar?.onRatingBarChangeListener = null
    }

    override fun onStart() {
        super.onStart()
        bar?.onRatingBarChangeListener = this
    }

    /**
     * fromUser is not checked, so any rating change triggers this. The stat key truncates the
     * score, while the threshold below uses the full float: 3.5 logs "tricky.rating.3" and shows
     * the toast, and 4.0 opens the store.
     */
    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        dismiss()
        Statistics.userAction("tricky.rating.${rating.toInt()}")
        // An announcement is marked never-show, and a standalone prompt sets the forced-rated
        // preference; exactly one of the two is recorded.
        if (announcement != null) {
            announcement?.markNeverShow()
        } else {
            PreferencesComponent.get().setForceRated()
        }
        if (rating < 4) {
            showToast()
        } else {
            goToMarket()
        }
    }

    /**
     * Cancelling without rating only marks the announcement as shown, not never-show; with no
     * announcement nothing is recorded.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        announcement?.markAsShown()
    }

    private fun goToMarket() {
        // If the dialog is no longer attached to an activity, the store page is skipped without
        // notice.
        val activity = getActivity()
        if (activity != null) {
            val navigator = Components.getICommonNavigator()
            navigator.showAppInMarket(activity)
        }
    }

    private fun showToast() {
        DialogBuilder.showToastLong("thank_you_for_your_feedback")
    }

    /**
     * Returns this so it can be chained between setCaption and show.
     */
    fun setAnnouncement(announcement: Announcement?): RatingDialog {
        dialogArguments().putSerializable(ANNOUNCEMENT, announcement)
        return this
    }

    companion object {
        private const val ANNOUNCEMENT = "announcement"

        @JvmStatic
        fun show(activity: FragmentActivity, announcement: Announcement?) {
            RatingDialog()
                    .setCaption(L10n.localize("mark_us"))
                    .setAnnouncement(announcement)
                    .show(activity)
        }
    }
}
