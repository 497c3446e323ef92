/*
 * Upload handler for the user's own profile, built on BaseAddingHandler and made Parcelable. Only
 * photoUri survives parcelling, so a restored instance has no fragment until setFragment is
 * called. onActivityResult takes the mask screen's request code and sends its image on.
 * onStartUpload scrolls the pager back, and showTooltip shows a one-time album tooltip when there
 * are no photos.
 */
package drug.vokrug.activity.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.mask.MaskActivity
import drug.vokrug.config.Config
import drug.vokrug.uikit.tooltip.ToolTip
import kotlin.reflect.cast

@StabilityInferred(parameters = 0)
class MyProfileAddingHandler : BaseAddingHandler, Parcelable {

    private var photoUri: Uri? = null

    constructor(fragment: MyProfileDataFragment?) : super(fragment)

    /**
     * Restore path used by CREATOR: the fragment starts null, so fragment-dependent methods return
     * early until setFragment runs.
     */
    constructor(parcel: Parcel) : this(null as MyProfileDataFragment?) {
        photoUri = parcel.readParcelable(Uri::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(photoUri, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Casts the base-class fragment; a fragment of any other type makes the cast throw
     * ClassCastException.
     */
    private val myProfileDataFragment: MyProfileDataFragment?
        get() {
            val fragment = super.fragment
            return if (fragment != null) {
                MyProfileDataFragment::class.cast(fragment)
            } else {
                null
            }
        }

    fun setFragment(fragment: MyProfileDataFragment) {
        this.fragment = fragment
    }

    /** The mask screen's result (MyProfileDataFragment.addPhoto): the image it gives back goes up to the album. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != MyProfileDataFragment.MASK_REQUEST_CODE) return false
        // Returns true even when cancelled, so the request counts as handled. Only RESULT_OK
        // uploads, and a missing extra passes null.
        if (resultCode == Activity.RESULT_OK) sendImage(data?.getParcelableExtra(MaskActivity.RESULT_EXTRA), null)
        return true
    }

    override fun onStartUpload() {
        myProfileDataFragment?.let {
            val emptyPageIndex = 1
            val pager = it.pager
            // Example: on page 3 the pager animates back to page 1; on pages 0 or 1, or with no
            // pager, nothing moves.
            if ((pager?.currentItem ?: 0) > emptyPageIndex) {
                pager?.setCurrentItem(emptyPageIndex, true)
            }
        }
    }

    override fun showTooltip() {
        if (!Config.ALBUM_TOOLTIPS_ENABLED.getBoolean()) return
        if (myProfileDataFragment == null) return
        if (myProfileDataFragment?.photosCount != 0) return
        val context = fragment?.context
        val key = "profile_album_tooltip"
        // The tooltip is shown only once: the flag is cleared on the first pass
        val preferences = context!!.getSharedPreferences("PreferencesSwitcher_$key", Context.MODE_PRIVATE)
        if (preferences.getBoolean(key, true)) {
            // A missing key defaults to true, meaning "not shown yet". check throws
            // IllegalStateException if the commit fails, so the tooltip never shows unless the
            // flag was saved.
            check(preferences.edit().putBoolean(key, false).commit()) {
                "commit failed. The class is not thread safe and needs synchronization"
            }
        } else return

        // The tooltip appears after 200 ms via the counter view's handler. It anchors on
        // menu_photo and is skipped if the activity or that view is absent.
        myProfileDataFragment?.photosCounter?.postDelayed({ showPhotoTooltip(this) }, 200)
    }

    companion object {
        private fun showPhotoTooltip(
            handler: MyProfileAddingHandler
        ) {
            val activity = handler.myProfileDataFragment?.activity
            val addMenu = activity?.findViewById<View>(R.id.menu_photo) ?: return
            ToolTip.show(
                addMenu,
                null,
                L10n.localize("photos_tooltip_profile"),
                ToolTip.ArrowPosition.BOTTOM,
                true
            ) { clickMenuItem(addMenu, it) }
        }

        /**
         * Tapping the tooltip becomes a click on the photo menu item.
         */
        private fun clickMenuItem(addMenu: View, view: View) {
            addMenu.performClick()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MyProfileAddingHandler> = object : Parcelable.Creator<MyProfileAddingHandler> {
            override fun createFromParcel(parcel: Parcel): MyProfileAddingHandler =
                MyProfileAddingHandler(parcel)

            override fun newArray(size: Int): Array<MyProfileAddingHandler?> =
                arrayOfNulls(size)
        }
    }
}
