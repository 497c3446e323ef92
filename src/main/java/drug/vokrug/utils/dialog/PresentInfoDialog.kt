/*
 * Shows a dialog with one gift's details, and optionally lets the user resend that gift to a
 * friend. The caller builds the dialog through the companion `show` or the chained setters, which
 * store every value in the dialog arguments before it is shown. `onViewCreated` then reads those
 * arguments back into fields and fills the views. In extended mode it also shows the sender, the
 * text and the date. Clicks either open the sender's profile or start a destination chooser, whose
 * result in `onActivityResult` sends the gift.
 */
package drug.vokrug.utils.dialog

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.widget.Button
import android.widget.TextView

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.activity.share.ChooserActivity
import drug.vokrug.dagger.Components
import drug.vokrug.app.Flurry
import drug.vokrug.drawable.DrawableFactory
import drug.vokrug.objects.business.ExtendedPresentInfo
import drug.vokrug.objects.business.PresentInfo
import drug.vokrug.objects.system.UserActions
import drug.vokrug.system.Config
import drug.vokrug.system.component.ImageCacheComponent
import drug.vokrug.typeface.TypefaceCompat
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.stats.Statistics
import drug.vokrug.utils.StringUtils
import drug.vokrug.utils.UnifyStatistics
import drug.vokrug.views.PresentView

/**
 * Acts as its own click listener for both the resend button and the sender caption, so `onClick`
 * tells them apart by view id.
 */
class PresentInfoDialog : CustomDialog<PresentInfoDialog>(), View.OnClickListener {

    private var presentId: Long = 0
    private var isExtended: Boolean = false
    private var userId: Long = 0
    private var date: Long = 0
    private var text: String = TEXT_DEFAULT
    /**
     * Holds the statistics source passed through to `UserActions.sendPresent` when the gift is
     * resent; it falls back to "my_profile" when no source was stored.
     */
    @UnifyStatistics.AndroidAppGiftSourcesSource
    private var statSource: String = STAT_SOURCE_DEFAULT
    private var captionView: View? = null
    private var textView: TextView? = null
    private var dateText: TextView? = null
    private var presentView: PresentView? = null
    private var nick: TextView? = null
    private var btnPanel: View? = null
    private var resendBtn: Button? = null

    override val layout: Int
        get() = R.layout.dialog_present

    override fun onViewCreated(root: View?) {
        super.onViewCreated(root)
        // The arguments must be read here, not in the setters, because the setters only write the
        // argument bundle; each missing key yields its companion default.
        isExtended = dialogArguments().getBoolean(IS_EXTENDED, IS_EXTENDED_DEFAULT)
        presentId = dialogArguments().getLong(PRESENT_ID, PRESENT_ID_DEFAULT)
        statSource = dialogArguments().getString(STAT_SOURCE, STAT_SOURCE_DEFAULT)
        captionView = root?.findViewById(R.id.present_info_caption)
        dateText = root?.findViewById(R.id.present_info_date)
        presentView = root?.findViewById(R.id.present_info_image)
        textView = root?.findViewById(R.id.present_info_text)
        nick = root?.findViewById(R.id.nick)
        TypefaceCompat.setRobotoMediumTypeface(nick)
        btnPanel = root?.findViewById(R.id.buttons_wrap)
        resendBtn = root?.findViewById(R.id.positive)

        resendBtn?.background = DrawableFactory.createButton(R.color.dgvg_main, activity)
        resendBtn?.text = L10n.localize("resend_present_to_friend")
        TypefaceCompat.setRobotoMediumTypeface(resendBtn)
        // The resend listener is attached only when both the config flag is on and the presents
        // cache reports the gift as visible; otherwise the whole button panel is hidden, so
        // `R.id.positive` can never reach `onClick`.
        if (Config.PRESENT_RESENDING_ENABLED.getBoolean()
                && ImageCacheComponent.getPresentsCache().isVisiblePresent(presentId)) {
            resendBtn?.setOnClickListener(this)
        } else {
            btnPanel?.visibility = View.GONE
        }

        presentView?.presentId = presentId
        presentView?.presentSize = PresentView.PresentSize.big
        // Sender id, text and date are read only in extended mode, so in plain mode `userId` stays
        // 0 and the caption, the only route to the profile, is hidden.
        if (isExtended) {
            Statistics.trackAction("user.action", "big present view.self")
            userId = dialogArguments().getLong(USER_ID, USER_ID_DEFAULT)
            text = dialogArguments().getString(TEXT, TEXT_DEFAULT)
            date = dialogArguments().getLong(DATE, DATE_DEFAULT)
            val context = activity
            // An absent text arrives as the empty default and hides the text view rather than
            // showing a blank line.
            if (text.isEmpty()) {
                textView?.visibility = View.GONE
            } else{
                textView?.text = MessageBuilder.build(context, text, IRichTextInteractor.BuildType.SMILES)
            }
            dateText?.text = StringUtils.getDate(date, true, true)
            captionView?.setOnClickListener(this)
            // If the user storage component or the user is missing, the nick view keeps whatever
            // the layout gives it.
            val info = Components.getUserStorageComponent()?.getUser(userId)
            if (info != null) {
                nick?.text = MessageBuilder.build(context, info.nick, IRichTextInteractor.BuildType.SMILES)
            }
        } else {
            Statistics.trackAction("user.action", "big present view.other")
            textView?.visibility = View.GONE
            captionView?.visibility = View.GONE
        }
    }

    override fun onClick(v: View) {
        Flurry.logEvent("Present resend click")
        when (v.id) {
            R.id.positive -> {
                // The tracked label tells apart resends from the extended view and from the plain
                // view, for example "big present view.self.resend" when extended.
                val source = if (isExtended) "big present view.self.resend" else "big present view.resend"
                Statistics.trackAction("user.action", source)
                // request code 1: choosing the resend destination
                ChooserActivity.chooseSingleItem(this,
                        1, true, "select_destination", null, ChooserActivity.Filter.NO_CHATS)
            }
            R.id.present_info_caption -> {
                Statistics.trackAction("user.action", "big present view.presenter info")
                // `userId` here is the sender read in extended mode, the only mode in which the
                // caption is clickable.
                ProfileActivity.startProfile(requireActivity(), userId,
                        "GiftDetail")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 matches the one passed to `ChooserActivity.chooseSingleItem`; any other
        // request or a cancelled result goes to the superclass.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val intent = data!!
            val userStorageComponent = Components.getUserStorageComponent()!!
            val systemUserId = userStorageComponent.getSystemUserId()
            // The chosen recipient comes from the "user" extra; if that extra is absent, the gift
            // goes to the system user id instead.
            val userId = intent.getLongExtra("user", systemUserId)
            UserActions.sendPresent(activity, userId, presentId, "resend", statSource)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Each setter only writes the argument bundle and returns the same dialog, so calls can be
     * chained; they must run before the dialog's views are created to take effect.
     */
    fun setPresentId(presentId: Long): PresentInfoDialog {
        dialogArguments().putLong(PRESENT_ID, presentId)
        return this
    }

    fun setIsExtended(isExtended: Boolean): PresentInfoDialog {
        dialogArguments().putBoolean(IS_EXTENDED, isExtended)
        return this
    }

    fun setStatSource(@UnifyStatistics.AndroidAppGiftSourcesSource source: String): PresentInfoDialog {
        dialogArguments().putString(STAT_SOURCE, source)
        return this
    }

    fun setUserId(userId: Long): PresentInfoDialog {
        dialogArguments().putLong(USER_ID, userId)
        return this
    }

    fun setDate(date: Long): PresentInfoDialog {
        dialogArguments().putLong(DATE, date)
        return this
    }

    fun setText(text: CharSequence?): PresentInfoDialog {
        dialogArguments().putCharSequence(TEXT, text)
        return this
    }

    companion object {

        /**
         * These keys are shared by the setters and `onViewCreated`; renaming one on only one side
         * makes that value silently fall back to its default.
         */
        private val PRESENT_ID = "presentId"
        private val IS_EXTENDED = "isExtended"
        private val USER_ID = "userId"
        private val DATE = "date"
        private val TEXT = "text"
        private val STAT_SOURCE = "statSource"

        private val PRESENT_ID_DEFAULT = 0L
        private val IS_EXTENDED_DEFAULT = false
        private val USER_ID_DEFAULT = 0L
        private val DATE_DEFAULT = 0L
        private val TEXT_DEFAULT = ""
        private val STAT_SOURCE_DEFAULT = "my_profile"

        @JvmStatic
        fun show(activity: FragmentActivity, presentInfo: PresentInfo,
                 @UnifyStatistics.AndroidAppGiftSourcesSource source: String) {
            // Extended mode is chosen purely from the runtime type, so only an
            // `ExtendedPresentInfo` supplies text, date and sender.
            val isExtended = presentInfo is ExtendedPresentInfo

            val dialog = PresentInfoDialog().setPresentId(presentInfo.presentId).setStatSource(source).setIsExtended(isExtended)
            if (isExtended) {
                val info = presentInfo
                dialog.setText(info.presentText)
                        .setDate(info.serverTime)
                        .setUserId(info.userId)
            }
            // All arguments are set before `show`, so `onViewCreated` finds them when the dialog
            // builds its views.
            dialog.show(activity)
        }
    }
}
