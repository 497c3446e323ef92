/*
 * Ties photo adding to the profile data screen: it shows a one-time album tooltip on the photo
 * menu item while the profile has no photos, and pages back when an upload starts. Only the photo
 * URI is written to a Parcel. A restored instance has no fragment until setFragment attaches one,
 * so showTooltip and onStartUpload do nothing before then.
 */
package drug.vokrug.activity.profile

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.uikit.tooltip.ToolTip

import mvp.utils.PreferencesSwitcher

class AddingHandler : BaseAddingHandler, Parcelable {
    private var photoUri: Uri? = null
    private var myProfileDataFragment: MyProfileDataFragment? = null

    constructor(fragment: MyProfileDataFragment) : super(fragment) {
        myProfileDataFragment = fragment
    }

    /**
     * Restores only photoUri and hands null to the base class, so a fragment must be attached
     * again through setFragment.
     */
    private constructor(`in`: Parcel) : super(null) {
        photoUri = `in`.readParcelable(Uri::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(photoUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun showTooltip() {
        if (!Config.ALBUM_TOOLTIPS_ENABLED.getBoolean()) return
        val fragment = myProfileDataFragment ?: return
        // The tooltip is offered only while the profile has zero photos.
        if (fragment.photosCount != 0) return

        // Goes on only when the switch kept under the "profile_album_tooltip" preference key
        // allows it.
        if (!PreferencesSwitcher(
                        this.fragment?.context,
                        "profile_album_tooltip"
                ).andSwitch) {
            return
        }

        // The tooltip is posted 200 ms later on the photos counter view, and the menu view is
        // looked up only then; if either view is missing, nothing is shown. Tapping the tooltip
        // clicks the menu item.
        myProfileDataFragment?.let { fragment ->
            fragment.photosCounter?.postDelayed({
                myProfileDataFragment?.lifecycleActivity?.findViewById<View>(R.id.menu_photo)?.let { view ->
                    ToolTip.show(
                            view,
                            null,
                            L10n.localize("photos_tooltip_profile"),
                            ToolTip.ArrowPosition.BOTTOM,
                            true,
                            View.OnClickListener { view.performClick() }
                    )
                }
            }, 200)
        }
    }

    fun setFragment(fragment: MyProfileDataFragment) {
        // Both the base class and the typed field must be updated, because showTooltip and
        // onStartUpload read only the typed field.
        super.setFragment(fragment as Fragment)
        myProfileDataFragment = fragment
    }

    override fun onStartUpload() {
        // A missing fragment or pager counts as page 0. From page 2 onward (for example
        // currentItem 3) the pager scrolls smoothly to page 1, while pages 0 and 1 stay where they
        // are.
        if (myProfileDataFragment?.pager?.currentItem ?: 0 > 1) {
            myProfileDataFragment?.pager?.setCurrentItem(1, true)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<AddingHandler> = object : Parcelable.Creator<AddingHandler> {
            override fun createFromParcel(source: Parcel): AddingHandler {
                return AddingHandler(source)
            }

            override fun newArray(size: Int): Array<AddingHandler?> {
                return arrayOfNulls(size)
            }
        }
    }

}
