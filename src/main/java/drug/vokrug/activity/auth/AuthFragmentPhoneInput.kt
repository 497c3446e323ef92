/*
 * Base fragment for the auth steps where a phone number is entered. A read-only country field
 * shows the current region's flag and dialing prefix and opens a region picker, while an editable
 * field takes the number itself. On start, the field is filled from the stored phone input, and a
 * text watcher pushes every edit back to authUseCases as digits only. A region subscription
 * updates the prefix and the length limit, and a validity subscription keeps isValidPhoneNumber
 * current for the error handler. onViewCreated must run before onStart, because both views are
 * looked up there.
 */
package drug.vokrug.activity.auth

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputLayout
import com.lannetia.auth.presentation.AuthActionBarState
import io.sellmair.disposer.disposeBy
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.IRegionUseCases
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.main.RegionActivity
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getAttrColor
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.utils.emptyness.OptionalTextWatcher
import io.sellmair.disposer.disposers
import java.util.Locale

abstract class AuthFragmentPhoneInput : AuthFragment {
    companion object {
        private const val FOCUS_DELAY_MILLIS = 100L

        private const val PHONE_INPUT_FOCUSED = "phone_input_focused"
        private const val PHONE_INPUT_FOCUSED_DEFAULT = true

        private const val COUNTRY_CHOICE_REQUEST_CODE = 3773
    }

    /**
     * When false, onStart neither attaches the text watcher nor refills the field from the stored
     * input.
     */
    var editPhoneMode = true

    private lateinit var prefixView: FilledOutlinedTextInput

    lateinit var phoneView: FilledOutlinedTextInput

    lateinit var regionUseCases: IRegionUseCases

    /**
     * Passed to the region picker as the preselected region. Nothing here assigns it, so it stays
     * null unless a subclass sets it.
     */
    var regionCode: String? = null

    /**
     * On recreation, onViewCreated overwrites this with whether the phone field had focus when
     * state was saved.
     */
    @JvmField
    var phoneInputFocusedOnCreate: Boolean = PHONE_INPUT_FOCUSED_DEFAULT

    /**
     * Written from the validity flow and read by phoneErrorHandler whenever the input is checked.
     */
    @JvmField
    var isValidPhoneNumber: Boolean = false

    constructor() : super()

    constructor(
        @LayoutRes resId: Int
    ) : super(resId)

    override val actionBarState: AuthActionBarState
        get() = super.actionBarState.copy(
            backIcon = R.drawable.ic_auth_back,
            actionBarColorAttr = R.attr.themeElevation01dp,
            actionBarElevation = R.dimen.auth_flat_ab_elevation,
            contentColor = R.attr.themeLabelsTertiary,
            supportActionEnabled = true
        )

    /**
     * Builds a new tinted drawable on every read and needs an attached context because it calls
     * requireContext. It is null if the resource can't be loaded.
     */
    private val validPhoneCheckmark: Drawable?
        get() {
            val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_white_24)
            val wrappedDrawable = icon?.let { DrawableCompat.wrap(icon) }
            wrappedDrawable?.let { DrawableCompat.setTint(wrappedDrawable, requireContext().getAttrColor(R.attr.themeTintsBrand)) }
            return wrappedDrawable
        }

    /**
     * Maps each letter of a two-letter code to its regional indicator symbol. For example, "ru"
     * becomes "RU", then 'R' (0x52) + 0x1F1A5 = 0x1F1F7 and 'U' (0x55) + 0x1F1A5 = 0x1F1FA, which
     * render together as a flag. Any other length, or a non-letter character, returns the input
     * unchanged.
     */
    private fun toFlagEmoji(string: String): String {
        // flag always consists of 2 symbols
        if (string.length != 2) {
            return string
        }
        val uppercase = string.uppercase(Locale.getDefault())
        // shift latin letters to the regional indicator symbols
        val firstCodePoint = Character.codePointAt(uppercase, 0) + 0x1F1A5
        val secondCodePoint = Character.codePointAt(uppercase, 1) + 0x1F1A5
        if (!(Character.isLetter(uppercase[0]) && Character.isLetter(uppercase[1]))) {
            return string
        }

        // These code points lie above U+FFFF, so toChars yields a surrogate pair for each.
        val chars1 = Character.toChars(firstCodePoint)
        val chars2 = Character.toChars(secondCodePoint)

        return String(chars1) + String(chars2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result without the "result_region" extra, leaves the region
        // unchanged. A chosen region reaches the UI only through the region flow subscribed in
        // onStart.
        if (COUNTRY_CHOICE_REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            val regionCode = data?.getStringExtra("result_region")
            regionCode?.let { authUseCases.setCurrentRegionCode(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State can be saved before onViewCreated has set phoneView, so the lateinit check falls
        // back to the default instead of throwing.
        val phoneInputFocused = if (this::phoneView.isInitialized) {
            phoneView.editText?.isFocused ?: PHONE_INPUT_FOCUSED_DEFAULT
        } else {
            PHONE_INPUT_FOCUSED_DEFAULT
        }
        outState.putBoolean(PHONE_INPUT_FOCUSED, phoneInputFocused)
    }

    override fun onStart() {
        super.onStart()

        if (editPhoneMode) {
            phoneView.editText?.let { editText ->
                editText.addTextChangedListener(phoneTextChangeListener)
                // Blocks the calling thread until the stored input flow emits once, using "" if it
                // completes empty. setText then fires the watcher added just above, which writes
                // the same digits back.
                val phoneNumber = authUseCases.getCurrentPhoneInputFlow().blockingFirst("")
                editText.setText(phoneNumber)
            }
        }

        authUseCases.getCurrentRegionFlow()
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribeDefault { region ->
                phoneView.isEnabled = true
                val flag = region.isoCode?.let(::toFlagEmoji).orEmpty()
                val emojiPlus = "$flag ${region.phonePrefixWithPlus}"
                prefixView.editText?.setText(emojiPlus)
                val maxLength: Int = authUseCases.getPhoneMaxLength(region.code)
                // The limit from getPhoneMaxLength covers the prefix plus the local digits, so the
                // prefix length is subtracted. For example, a limit of 11 with prefix "7" allows
                // 10 characters. Assigning filters replaces any the field had before.
                val phoneMaxLength = maxLength - region.phonePrefix.length
                phoneView.editText?.filters = arrayOf(InputFilter.LengthFilter(phoneMaxLength))
            }
            .also { onStartSubscription.add(it) }

        authUseCases.isValidPhoneNumberFlow()
            .subscribeOnIO()
            .subscribeWithLogError(this::isValidPhoneNumber::set)
            .disposeBy(lifecycle.disposers.onStop)
    }


    override fun onStop() {
        super.onStop()

        // Removing the watcher mirrors onStart adding it, so each restart leaves exactly one
        // listener attached.
        phoneView.editText?.removeTextChangedListener(phoneTextChangeListener)
        phoneView.editText?.let(KeyboardUtils::hideKeyboard)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        // Only restored state overrides the focus flag; a first creation keeps the default of
        // true.
        savedInstanceState?.let {
            phoneInputFocusedOnCreate = savedInstanceState.getBoolean(PHONE_INPUT_FOCUSED, PHONE_INPUT_FOCUSED_DEFAULT)
        }

        prefixView = root.findViewById(R.id.prefix)
        phoneView = root.findViewById(R.id.phone)

        val startRegionChoose = View.OnClickListener { view ->
            KeyboardUtils.hideKeyboard(view)
            RegionActivity.startCountrySelection(this, regionCode, COUNTRY_CHOICE_REQUEST_CODE)
        }

        prefixView.editText?.setOnClickListener(startRegionChoose)
        prefixView.setOnClickListener(startRegionChoose)
        prefixView.setEndIconOnClickListener(startRegionChoose)
        // Clickability is cleared after the listeners are set, since setOnClickListener makes a
        // view clickable. Focus is cleared so the field can't take keyboard focus.
        prefixView.isClickable = false
        prefixView.isFocusable = false
        prefixView.editText?.isClickable = false
        prefixView.editText?.isFocusable = false
        prefixView.hint = L10n.localize("country")

        phoneView.isErrorEnabled = true
        phoneView.editText?.let { editText ->
            editText.imeOptions =
                EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
            // Returns true, consuming the action, only for Done when phoneInputDone also returns
            // true.
            editText.setOnEditorActionListener { _, actionId, _ ->
                actionId == EditorInfo.IME_ACTION_DONE && phoneInputDone()
            }
            setupInputLayout(
                InputLayoutParams(
                    editText = editText,
                    textInputLayout = phoneView,
                    defaultHintL10n = "auth_phone_hint",
                    checker = phoneErrorHandler
                )
            )
        }
        phoneView.isEnabled = false
    }

    /**
     * Shows the checkmark end icon only while the number is valid. It returns error text only for
     * a non-empty invalid number, so an empty field gets no error.
     */
    private val phoneErrorHandler: IErrorHandler = object : IErrorHandler() {
        override fun getError(input: Editable): String? {
            phoneView.endIconMode = if (isValidPhoneNumber) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_NONE
            phoneView.endIconDrawable = if (isValidPhoneNumber) validPhoneCheckmark else null
            return if (!TextUtils.isEmpty(input) && !isValidPhoneNumber) {
                L10n.localize("auth_phone_error_hint")
            } else {
                null
            }
        }

        // When the error is hidden, the checkmark additionally requires the field to be non-empty.
        override fun onHideError(input: Editable) {
            super.onHideError(input)
            val validPhone = isValidPhoneNumber && input.isNotEmpty()
            phoneView.endIconMode = if (validPhone) TextInputLayout.END_ICON_CUSTOM else TextInputLayout.END_ICON_NONE
            phoneView.endIconDrawable = if (validPhone) validPhoneCheckmark else null
        }
    }

    abstract fun phoneInputDone(): Boolean

    private val phoneTextChangeListener = object : OptionalTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Formatting characters such as spaces or dashes are dropped, so "912 345-67" is
            // stored as "91234567".
            val newPhoneDigits = s.filter { it.isDigit() }.toString()
            authUseCases.setCurrentPhoneNumberInput(newPhoneDigits)
            super.afterTextChanged(s)
        }
    }

    /**
     * Moves the cursor to the end, then after FOCUS_DELAY_MILLIS (100 ms) requests focus and shows
     * the keyboard via the view's own message queue.
     */
    open fun requestKeyboardForView(view: EditText) {
        // Открываем клавиатуру
        try {
            view.setSelection(view.text.length)
        } catch (e: Exception) {
            CrashCollector.logException(e)
        }

        // Показываем клавиатуру с небольшой задержкой
        view.postDelayed({
            view.requestFocus()
            KeyboardUtils.showKeyboard(view)
        }, FOCUS_DELAY_MILLIS)
    }

}
