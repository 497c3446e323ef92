/*
 * Tells the user that live chat is blocked, with a sticker, a link to the rules and the remaining
 * minutes. The minutes travel through the dialog arguments from setMinutesToUnblock to
 * onViewCreated. The companion's urlText builds the link text that LiveUnblockedDialog also shows.
 */
package drug.vokrug.utils.dialog

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.link.openExternalLink
import drug.vokrug.uikit.dialog.CustomDialog
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class LiveBlockedDialog : CustomDialog<LiveBlockedDialog>() {

    override val layout: Int = R.layout.dialog_live_blocked

    /**
     * If setMinutesToUnblock was never called, this stays 0 and the timer text is the plural form
     * for 0.
     */
    private var minutesToUnblock = MINUTES_TO_UNBLOCK_DEFAULT

    private var sticker: ImageView? = null

    private var textUrl: TextView? = null
    private var textTimer: TextView? = null
    private var textOk: View? = null

    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)
        minutesToUnblock = dialogArguments().getInt(MINUTES_TO_UNBLOCK, MINUTES_TO_UNBLOCK_DEFAULT)
        sticker = root?.findViewById(R.id.sticker)
        // A resource flag decides whether the sticker is hidden. Because of the == true
        // comparison, a null activity counts as not hiding, so the sticker is loaded.
        if (activity?.resources?.getBoolean(R.bool.hide_icon_in_live_blocked_dialog) == true) {
            sticker?.visibility = View.GONE
        } else {
            sticker?.showServerImage(ImageType.STICKER.getMessageRef(164), ShapeProvider.ORIGINAL)
        }
        textUrl = root?.findViewById(R.id.url)
        textUrl?.text = urlText
        textUrl?.setOnClickListener {
            // The activity is read at click time because the dialog may have been detached by
            // then, in which case the click does nothing.
            val activity = activity
            if (activity != null) {
                openExternalLink(activity, Config.ASK_RULES_URL.getString())
            }
        }
        textTimer = root?.findViewById(R.id.timer)
        // localizePlural picks the wording by count, so 1 and 5 minutes can produce different word
        // forms.
        textTimer?.text = (L10n.localizePlural("live_chat_blocked_dialog_url_timer", minutesToUnblock))
        textOk = root?.findViewById(R.id.ok)
        textOk?.setOnClickListener { dismiss() }
    }

    fun setMinutesToUnblock(minutesToUnblock: Int): LiveBlockedDialog {
        dialogArguments().putInt(MINUTES_TO_UNBLOCK, minutesToUnblock)
        return this
    }

    companion object {

        private const val MINUTES_TO_UNBLOCK = "minutesToUnblock"
        private const val MINUTES_TO_UNBLOCK_DEFAULT = 0

        /**
         * A getter rebuilds the text on every access, so each dialog gets a new builder in the
         * current localization: the lead phrase, a space, and then the colored link phrase.
         */
        val urlText: SpannableStringBuilder
            get() {
                val linkString = SpannableString(L10n.localize("live_chat_blocked_dialog_url"))
                // The color covers the whole link phrase, and the exclusive flags keep text
                // appended at its edges uncolored.
                linkString.setSpan(ForegroundColorSpan(-0xff65be), 0, linkString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                return SpannableStringBuilder().apply {
                    append(L10n.localize("live_chat_blocked_dialog_link")).append(" ").append(linkString)
                }
            }
    }
}
