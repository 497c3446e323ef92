/*
 * Runs a full-screen text editor for one profile field, a status, a text post or caller-supplied
 * text, and then saves or returns what the user typed. The companion launchers pack the field
 * choice and options into Intent extras. onCreate reads those extras into the private fields,
 * loads the current value and limits, and configures the MessagePanel. A send-button event from
 * the panel reaches send, which either writes the new value through a command or returns it as the
 * activity result, then finishes. onStart and onPause show and dismiss the keyboard around the
 * activity's visible lifetime.
 */
package drug.vokrug.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.InputParams
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.symbolfilter.ISymbolFilterUseCases
import com.lannetia.contentpost.domain.model.ContentPostPrivacyType
import drug.vokrug.system.command.CreateEventPostCommand
import drug.vokrug.system.command.SaveUserInfoCommand
import drug.vokrug.uikit.widget.keyboard.MessagePanel
import drug.vokrug.uikit.widget.keyboard.smiles.KeyboardActionHandlerEmoticon
import drug.vokrug.utils.Utils

class FullScreenEdit : UpdateableActivity() {
    private var statSource: String? = null
    /**
     * Set once in onCreate from EXTRA_FIELD; send branches on it, and null leads to the empty else
     * branch.
     */
    private var editedField: EditedField? = null
    private var messagePanel: MessagePanel? = null

    // values which used for currentUser field
    private var title: String? = null
    private var text: String? = null
    private var hint: String? = null
    /**
     * The defaults apply to any field branch that does not override them; for example, ABOUT and
     * COMPANY_DESCRIPTION keep minLength 0.
     */
    private var maxLength = Int.MAX_VALUE
    private var minLength:kotlin.Int = 0
    private var showCounter = false
    private var singleLine = false
    /**
     * Set of allowed symbol codes passed to the panel; it stays empty for NONE, since that branch
     * never assigns it.
     */
    private var whiteList = HashSet<Int>()

    /**
     * Both are read when the instance is constructed, not in onCreate; onCreate finishes the
     * activity if either is null.
     */
    private var currentUser:CurrentUserInfo? = Components.getCurrentUser()
    private var symbolFilterUseCases: ISymbolFilterUseCases? = Components.getSymbolFilterUseCases()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stays null when the user UI component is missing, which stops onCreate right after the
        // launcher redirect.
        var result: Boolean? = null
        val component = Components.getUserUiComponent()
        if (component != null) {
            component.inject(this)
            super.onCreate(savedInstanceState)
            result = true
        } else {
            try {
                // Passing null drops any saved state, because the activity is only created so it
                // can leave for the launcher; a failure here is logged instead of crashing.
                super.onCreate(null)
                returnToLauncher(this)
            } catch (e: Throwable) {
                CrashCollector.logException(e)
            }

        }
        if (result == null) return
        if (currentUser == null || symbolFilterUseCases == null) {
            finish()
            return
        }

        val user = currentUser
        if (user != null) {
            statSource = intent.getStringExtra(EXTRA_STAT_SOURCE)
            // A launch without EXTRA_FIELD makes this cast throw, so every launcher in the
            // companion always sets it.
            editedField = intent.getSerializableExtra(EXTRA_FIELD) as EditedField
            when (editedField) {
                EditedField.NONE -> {
                    title = intent.getStringExtra(EXTRA_TITLE)
                    text = intent.getStringExtra(EXTRA_TEXT)
                    hint = intent.getStringExtra(EXTRA_HINT)
                    minLength = intent.getIntExtra(EXTRA_MIN_LENGTH, 0)
                    maxLength = intent.getIntExtra(EXTRA_MAX_LENGTH, Int.MAX_VALUE)
                    showCounter = intent.getBooleanExtra(EXTRA_SHOW_COUNTER, false)
                    singleLine = intent.getBooleanExtra(EXTRA_SINGLELINE, false)
                }
                // Both cases prefill from user.status and use the same limits; only the title key
                // differs.
                EditedField.STATUS, EditedField.TEXT_POST -> {
                    title = L10n.localize(if (editedField == EditedField.TEXT_POST) "content_post_title" else "profile_status_title")
                    text = user.status
                    hint = L10n.localize("user_profile_status_hint")
                    minLength = 1
                    // Min 1 together with the counter means an empty status or post cannot be
                    // sent, if the panel enforces minLength.
                    maxLength = resources.getInteger(R.integer.filter_status)
                    showCounter = true
                    whiteList = symbolFilterUseCases?.getWhiteList(ISymbolFilterUseCases.UsageCase.MESSAGE) ?: HashSet()
                }
                EditedField.NICK -> {
                    title = L10n.localize("profile_nick")
                    text = user.nick
                    hint = L10n.localize("profile_nick_hint")
                    minLength = resources.getInteger(R.integer.filter_min_nick)
                    maxLength = resources.getInteger(R.integer.filter_max_nick)
                    showCounter = true
                    singleLine = true
                    whiteList = symbolFilterUseCases?.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE) ?: HashSet()
                }
                EditedField.ABOUT -> {
                    title = L10n.localize("profile_about")
                    text = user.about
                    hint = L10n.localize("profile_about_hint")
                    maxLength = resources.getInteger(R.integer.filter_about)
                    showCounter = true
                    whiteList = symbolFilterUseCases?.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE) ?: HashSet()
                }
                EditedField.COMPANY_DESCRIPTION -> {
                    title = L10n.localize("profile_company_description")
                    text = user.companyDescription
                    hint = L10n.localize("profile_company_description_hint")
                    maxLength = 500
                    showCounter = true
                    whiteList = symbolFilterUseCases?.getWhiteList(ISymbolFilterUseCases.UsageCase.PROFILE) ?: HashSet()
                }
                else -> {
                }
            }

            val actionBar = supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setTitle(title)

            setContentView(R.layout.activity_full_screen_edit)
            val messagePanel = findViewById<MessagePanel>(R.id.message_panel)!!
            // The panel receives the input mode, whitelist, length bounds and counter flag
            // gathered by the when above; the 4 and nulls are passed through unchanged.
            messagePanel.setParams(
                    if (singleLine) InputParams.SINGLELINE_TEXT else InputParams.MULTILINE_TEXT,
                    whiteList,
                    minLength,
                    maxLength,
                    4,
                    null,
                    null,
                    null,
                    null,
                    showCounter
            )

            // With EXTRA_CLEAR set, the editor starts empty even though text still holds the old
            // value, so send's unchanged-text check compares against the old value.
            val clear = intent.getBooleanExtra(EXTRA_CLEAR, false)
            val currentText = text
            if (!clear && currentText != null) {
                messagePanel.setText(currentText)
            }
            val currentHint = hint
            if (currentHint != null) {
                messagePanel.hint = currentHint
            }
            // Puts the cursor after any prefilled text, or at 0 when the field is empty.
            messagePanel.input?.setSelection(messagePanel.input?.text?.length ?: 0)
            messagePanel.addKeyboardAction(KeyboardActionHandlerEmoticon(messagePanel), R.drawable.ic_kb_emoticon, null)
            this.messagePanel = messagePanel

            val event = messagePanel.eventFlow
            // Only send-button clicks are forwarded; the payload (it.second) is the typed message.
            // The subscription is tied to onCreateSubscriptions for disposal.
            if (event != null) {
                event.filter { it.first == MessagePanel.MessagePanelEvent.SEND_BUTTON_CLICK }
                        .subscribeWithLogError { send(it.second) }
                        .storeToComposite(onCreateSubscriptions)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both the Up arrow and the title close the editor without saving or setting a result.
            android.R.id.home, android.R.id.title -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        messagePanel?.dismissSystemKeyboardAndOverlay()
    }

    public override fun onStart() {
        super.onStart()
        messagePanel?.showKeyboard()
    }

    /**
     * Always finishes and returns true. An unchanged message exits early without a command or
     * result, so a NONE caller receives Android's default RESULT_CANCELED.
     */
    fun send(message: String): Boolean {
        // contentEquals compares characters exactly, so "Hi" versus "Hi " counts as a change and
        // is saved.
        if (text != null && text?.contentEquals(message) == true) {
            finish()
            return true
        }

        val user = currentUser
        when (editedField) {
            EditedField.NONE -> {
                // For NONE the typed text goes back to the caller under EXTRA_RESULT with
                // RESULT_OK; nothing is persisted here.
                val intent = Intent()
                intent.putExtra(EXTRA_RESULT, message)
                setResult(Activity.RESULT_OK, intent)
            }
            EditedField.STATUS -> {
                // The tap is reported only when a stat source was supplied at launch.
                statSource?.let { UnifyStatistics.clientTapSetStatus(it) }
                Utils.updateStatus(message)
            }
            EditedField.NICK -> {
                // The local user object is updated before the save command is sent, so the UI
                // shows the new nick right away. The same pattern repeats for ABOUT and
                // COMPANY_DESCRIPTION, each with its own Field key.
                user?.nick = message
                SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                    init {
                        add(SaveUserInfoCommand.UserInfoData(Field.NICK, message))
                    }
                }).send()
            }
            EditedField.ABOUT -> {
                user?.about = message
                SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                    init {
                        add(SaveUserInfoCommand.UserInfoData(Field.DESCRIPTION, message))
                    }
                }).send()
            }
            EditedField.TEXT_POST -> {
                Components.getStatUseCases().reportRecurringEvent("user_created_post", "text")
                // RESULT_OK is set with no data Intent, so the caller learns only that a post was
                // sent.
                setResult(Activity.RESULT_OK)
                UnifyStatistics.clientNewsPost(ContentPostPrivacyType.ALL.statName, true, "none", ContentPostPrivacyType.ALL.statName, "text")
                // The post is created with the ALL privacy bitmask in both bitmask arguments,
                // matching the ALL statName in the statistics call above.
                CreateEventPostCommand(1, message, null, ContentPostPrivacyType.ALL.bitmask, ContentPostPrivacyType.ALL.bitmask).send()
            }
            EditedField.COMPANY_DESCRIPTION -> {
                user?.companyDescription = message
                SaveUserInfoCommand(object : ArrayList<SaveUserInfoCommand.UserInfoData>() {
                    init {
                        add(SaveUserInfoCommand.UserInfoData(Field.COMPANY_DESCRIPTION, message))
                    }
                }).send()
            }
            else -> {
            }
        }
        // Also reached for a null editedField, which falls into the empty else branch.
        finish()
        return true
    }

    /**
     * Passed as a Serializable extra and read back in onCreate. NONE means generic text returned
     * to the caller, and the other values each pick a profile or post target.
     */
    enum class EditedField {
        NONE,
        STATUS,
        NICK,
        ABOUT,
        TEXT_POST,
        COMPANY_DESCRIPTION
    }

    companion object {

        /** Action result  */
        const val EXTRA_RESULT = "drug.vokrug.activity.EXTRA_RESULT"

        private const val EXTRA_FIELD = "drug.vokrug.activity.EXTRA_FIELD"
        private const val EXTRA_STAT_SOURCE = "drug.vokrug.activity.EXTRA_STAT_SOURCE"
        private const val EXTRA_CLEAR = "drug.vokrug.activity.EXTRA_CLEAR"
        private const val EXTRA_TITLE = "drug.vokrug.activity.EXTRA_TITLE"
        private const val EXTRA_TEXT = "drug.vokrug.activity.EXTRA_TEXT"
        private const val EXTRA_HINT = "drug.vokrug.activity.EXTRA_HINT"
        private const val EXTRA_MIN_LENGTH = "drug.vokrug.activity.EXTRA_MIN_LENGTH"
        private const val EXTRA_MAX_LENGTH = "drug.vokrug.activity.EXTRA_MAX_LENGTH"
        private const val EXTRA_SHOW_COUNTER = "drug.vokrug.activity.EXTRA_SHOW_COUNTER"
        private const val EXTRA_SINGLELINE = "drug.vokrug.activity.EXTRA_SINGLELINE"

        /**
         * Generic launcher: always uses NONE with clear off, so the caller's text is prefilled and
         * the result comes back to this activity's onActivityResult. The JvmOverloads defaults
         * match the fallbacks onCreate uses in getIntExtra and getBooleanExtra.
         */
        @JvmStatic
        @JvmOverloads
        fun startForResult(activity: FragmentActivity,
                           requestCode: Int,
                           title: String? = null,
                           text: String? = null,
                           hint: String? = null,
                           minLength: Int? = 0,
                           maxLength: Int = Integer.MAX_VALUE,
                           showCounter: Boolean? = false,
                           singleLine: Boolean? = false) {
            val intent = Intent(activity, FullScreenEdit::class.java)
            intent.putExtra(EXTRA_FIELD, EditedField.NONE)
            intent.putExtra(EXTRA_CLEAR, false)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_TEXT, text)
            intent.putExtra(EXTRA_HINT, hint)
            intent.putExtra(EXTRA_MIN_LENGTH, minLength)
            intent.putExtra(EXTRA_MAX_LENGTH, maxLength)
            intent.putExtra(EXTRA_SHOW_COUNTER, showCounter)
            intent.putExtra(EXTRA_SINGLELINE, singleLine)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Field-specific launcher whose result is delivered to the given fragment. The screen-open
         * statistic is reported only for STATUS with a non-null source, and the source is
         * forwarded so send can report the tap later.
         */
        @JvmStatic
        @JvmOverloads
        fun startForResult(context: Context,
                           fragment: Fragment,
                           requestCode: Int,
                           editedField: EditedField,
                           clear: Boolean = false,
                           statSource: String? = null) {
            val intent = Intent(context, FullScreenEdit::class.java)
            intent.putExtra(EXTRA_FIELD, editedField)
            intent.putExtra(EXTRA_CLEAR, clear)
            if (statSource != null) {
                intent.putExtra(EXTRA_STAT_SOURCE, statSource)
                if (editedField == EditedField.STATUS) UnifyStatistics.clientScreenSetStatus(statSource)
            }
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * Same setup as the fragment launcher but uses startActivity, so any result set in send is
         * never delivered to the caller.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, editedField: EditedField, clear: Boolean = false, statSource: String? = null) {
            val intent = Intent(context, FullScreenEdit::class.java)
            intent.putExtra(EXTRA_FIELD, editedField)
            intent.putExtra(EXTRA_CLEAR, clear)
            if (statSource != null) {
                intent.putExtra(EXTRA_STAT_SOURCE, statSource)
                if (editedField == EditedField.STATUS) UnifyStatistics.clientScreenSetStatus(statSource)
            }
            context.startActivity(intent)
        }
    }
}
