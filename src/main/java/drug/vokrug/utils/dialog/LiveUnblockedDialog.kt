/*
 * Tells the user that the live chat block has ended, with a sticker, the same rules link as
 * LiveBlockedDialog and a dismiss button. It uses the same resource flag to hide the sticker but
 * loads a different sticker and shows no timer.
 */
package drug.vokrug.utils.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.link.openExternalLink
import drug.vokrug.uikit.dialog.CustomDialog
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class LiveUnblockedDialog : CustomDialog<LiveUnblockedDialog>() {

    override val layout: Int = R.layout.dialog_live_unblocked
    private var hideIcon: Boolean = false

    private var sticker: ImageView? = null
    private var textUrl: TextView? = null
    private var textOk: View? = null

    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)
        sticker = root?.findViewById(R.id.sticker)
        // The same boolean resource that LiveBlockedDialog checks controls the sticker here, so
        // both dialogs hide or show their stickers together.
        hideIcon = resources.getBoolean(R.bool.hide_icon_in_live_blocked_dialog)
        if (hideIcon) {
            sticker?.visibility = View.GONE
        } else {
            sticker?.showServerImage(ImageType.STICKER.getMessageRef(161), ShapeProvider.ORIGINAL)
        }
        textUrl = root?.findViewById(R.id.url)
        // The shared link text keeps this dialog's wording and color identical to
        // LiveBlockedDialog.
        textUrl?.text = LiveBlockedDialog.urlText
        textUrl?.setOnClickListener {
            // The activity is checked at click time, as in LiveBlockedDialog, so a detached dialog
            // ignores the tap.
            val activity = activity
            if (activity != null) {
                openExternalLink(activity, Config.ASK_RULES_URL.getString())
            }
        }
        textOk = root?.findViewById(R.id.ok)
        textOk?.setOnClickListener { dismiss() }
    }
}
