/*
 * Collects the profile data for authentication onboarding: nick, birthday, sex, and, depending on
 * the arguments, a city and a photo. It validates each field and enables the save button only when
 * every required input holds, then writes the values to the current user and sends a
 * SaveUserInfoCommand. Inputs live in the inherited viewModel. nickText, birthdayText and cityText
 * mirror the texts so onSaveInstanceState and applySettings can store them. A city arrives through
 * cityDetected from three paths: a navigator result in onCreate, automatic location lookup in
 * onStart, or a tap on the city field. The lifecycle order is onCreate, then onViewCreated to wire
 * the inputs, then onViewStateRestored to refill them, then onStart to load the data, then
 * onResume to refresh the button.
 */
package drug.vokrug.activity.auth

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import com.google.android.material.button.MaterialButton
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.getViewLifecycleOwnerOrNull
import com.lannetia.isViewBindingAvailable
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.LOG_THROWABLE
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.auth.birthdaystrategy.IBirthdayStrategy
import drug.vokrug.activity.auth.birthdaystrategy.NumberPickersBirthdayStrategy
import drug.vokrug.auth.presentation.view.FilledOutlinedTextInput
import drug.vokrug.config.Config
import drug.vokrug.crash.catchThrowable
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentAuthDataBinding
import drug.vokrug.geofilter.domain.GeoRecordInfo
import drug.vokrug.geofilter.domain.GeoRecordType
import drug.vokrug.geofilter.domain.IGeoFilterUseCases
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator
import drug.vokrug.location.domain.DetectLocationState
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.location.navigator.ILocationNavigator
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.profile.ProfileFieldsFillIn
import drug.vokrug.setVisibility
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.command.SaveUserInfoCommand
import drug.vokrug.uikit.KeyboardUtils
import drug.vokrug.imageloader.RoundDrawable
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.utils.BitmapUtils
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.text.Regex
import mask.MaskTextWatcher

/**
 * The overridden lifecycle callbacks, onClick, setPlaceholder and setPhoto call the parent and
 * feed the private helpers below; every UI path ends in updateBtn, which gates the save button.
 */
class AuthFragmentData : AuthFragmentPhotoSelectorHolder(R.layout.fragment_auth_data), View.OnClickListener {
    /**
     * Results of getBirthdayInputState. Only VALID produces a birthday in the viewModel, and
     * birthdayErrorHandler maps the other non-empty states to messages.
     */
    enum class BirthdayInputState {
        EMPTY, INVALID, VALID, TOO_YOUNG, TOO_OLD, IS_FUTURE,
    }

    companion object {
        private const val AGE = "age"
        private const val BUNDLE_GEO_DETECTING = "drug.vokrug.activity.auth.BUNDLE_GEO_DETECTING"
        private const val CAN_SKIP_GEO = "canSkipGeo"
        private const val CITY = "city"
        private const val DATA_PRESET = "dataPreset"
        private const val FIRST_LOGIN = "firstLogin"
        private const val FOCUSED_FIELD_ID = "focusedFieldId"
        private const val NICK = "nick"
        private const val SHORT_ONBOARDING = "shortOnboarding"
        private const val SHOW_CITY = "showCity"
        private const val SHOW_PHOTO = "showPhoto"

        /**
         * showCity defaults to the opposite of showPhoto, so a caller that shows the photo hides
         * the city unless it passes showCity explicitly. The bundle keys are literal strings equal
         * to the companion constants, and the getters below read them back.
         */
        fun create(
            firstLogin: Boolean,
            shortOnboarding: Boolean,
            canSkipGeo: Boolean,
            dataIsPreset: Boolean,
            showPhoto: Boolean,
            showCity: Boolean = !showPhoto,
        ): AuthFragmentData {
            val args = bundleOf(
                "shortOnboarding" to shortOnboarding,
                "dataPreset" to dataIsPreset,
                "firstLogin" to firstLogin,
                "canSkipGeo" to canSkipGeo,
                "showPhoto" to showPhoto,
                "showCity" to showCity
            )
            return AuthFragmentData().apply {
                arguments = args
            }
        }
    }

    private val locationNavigator: ILocationNavigator = Components.getLocationNavigator()
    private val locationUseCases: ILocationUseCases = Components.getILocationUseCases()
    private val geoFilterNavigator: IGeoFilterNavigator = Components.getGeoFilterNavigator()
    private val geoFilterUseCases: IGeoFilterUseCases = Components.getGeoFilterUseCases()
    private val onboardingUseCases: IOnboardingUseCases? = Components.getOnboardingUseCases()
    private val binding: FragmentAuthDataBinding by viewBinding(FragmentAuthDataBinding::bind)

    private var cityDetected: Boolean = false
    private var geoRequested: Boolean = false
    private var setPhotoDisposable: Disposable? = null
    private var nickText: String = ""
    private var birthdayText: String = ""
    private var cityText: String = ""

    /**
     * Positional copy: components 1, 3 and 6 come from the parent state, and the others are fixed
     * here. They include the close icon and the flat elevation dimension, which setupScrollView
     * also applies when the list is scrolled to the top.
     */
    override val actionBarState: AuthActionBarState get() {
        val state = super.actionBarState
        // Unchanged fields keep the values of the parent state
        return state.copy(
            state.component1(),
            null,
            state.component3(),
            false,
            R.drawable.ic_auth_close,
            state.component6(),
            R.attr.themeElevation01dp,
            R.dimen.auth_flat_ab_elevation,
            25
        )
    }

    override fun handlesOnBackPressed(): Boolean = isShortOnboarding

    /**
     * Focus is cleared first so the focus listeners validate the fields before a dialog opens. A
     * first login always gets the stay dialog. Short onboarding offers the skip dialog only when
     * canSkipGeo is set. Any other case falls back to the parent's handling.
     */
    override fun onBackPressed() {
        clearEditTextsFocuses()
        when {
            isFirstLogin -> showPleaseStayDialog()
            isShortOnboarding -> if (isSkipable) showSkipableExitDialog() else showPleaseStayDialog()
            else -> super.onBackPressed()
        }
    }

    /**
     * Never reports an error, so validating the city only restores its hint or clears its error.
     */
    private val cityErrorHandler = object : AuthFragment.IErrorHandler() {
        override fun getError(input: Editable): String? = null
    }

    private val nickErrorHandler = object : AuthFragment.IErrorHandler() {

        // Empty input shows no error, so an untouched field stays neutral. The length checks read
        // the nick field rather than the argument. Checks run in order: short, long, illegal
        // characters. For example, "Al" gives the short message, and "Al1" passes the length
        // checks but fails the character check.
        override fun getError(input: Editable): String? {
            if (TextUtils.isEmpty(input)) return null
            val isShort = binding.nick.editText?.length() ?: 0 < 3
            val isLarge = binding.nick.editText?.length() ?: 0 > 15
            val isInvalid = hasIllegalCharacters(binding.nick.editText?.text.toString())
            return when {
                isShort -> {
                    L10n.localize("auth_nick_error_hint_short")
                }
                isLarge -> {
                    L10n.localize("auth_nick_error_hint_long")
                }
                isInvalid -> {
                    L10n.localize("auth_illegal_characters")
                }
                else -> null
            }
        }

    }

    private var birthdayStrategy: IBirthdayStrategy? = null

    private val birthdayErrorHandler = object : AuthFragment.IErrorHandler() {

        override fun getError(input: Editable): String? {
            // Starts with the generic incorrect-data message. INVALID, TOO_OLD and IS_FUTURE keep
            // it, TOO_YOUNG replaces it, and EMPTY and VALID clear it.
            var errorMessage: String? = L10n.localize("auth_birthday_incorrect_data")

            when (getBirthdayInputState(input.toString())) {
                BirthdayInputState.INVALID,
                BirthdayInputState.TOO_OLD,
                BirthdayInputState.IS_FUTURE
                -> {
                }
                BirthdayInputState.TOO_YOUNG -> {
                    errorMessage = L10n.localize("auth_birthday_low_age")
                }
                else -> {
                    errorMessage = null
                }
            }
            return errorMessage
        }
    }

    private val dateFilter = object : InputFilter {

        // Rejects the whole inserted chunk if any character is neither a digit nor '.'. Returning
        // "" drops the insertion and returning null accepts it unchanged. For example, pasting
        // "12/05" inserts nothing.
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            for (i in start until end) {
                val c = source[i]
                if (!c.isDigit() && c != '.') {
                    return ""
                }
            }
            return null
        }
    }


    /**
     * The argument defaults apply when create was not used: short onboarding, skippable geo and a
     * visible city default to true, while the other flags default to false.
     */
    private val isShortOnboarding: Boolean
        get() = requireArguments().getBoolean("shortOnboarding", true)

    private val isDataPreset: Boolean
        get() = requireArguments().getBoolean("dataPreset", false)

    private val isFirstLogin: Boolean
        get() = requireArguments().getBoolean("firstLogin", false)

    private val isSkipable: Boolean
        get() = requireArguments().getBoolean("canSkipGeo", true)

    private val showPhoto: Boolean
        get() = requireArguments().getBoolean("showPhoto", false)

    private val showCity: Boolean
        get() = requireArguments().getBoolean("showCity", true)


    override fun onDestroy() {
        abortPhotoLoading()
        super.onDestroy()
    }

    /**
     * Disposes the pending thumbnail load. setPhoto calls this before starting a new load so an
     * older bitmap cannot overwrite the newer one, and onDestroy calls it so no callback reaches a
     * destroyed view.
     */
    private fun abortPhotoLoading() {
        if (setPhotoDisposable?.isDisposed != true) {
            setPhotoDisposable?.dispose()
        }
    }

    /**
     * Inputs are wired before texts are restored. That way, the setText calls in
     * onViewStateRestored and setData pass through the text watchers and update the viewModel and
     * the mirrored texts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNickInput()
        setupBirthdayInput()
        if (showCity) setupCityInput()

        binding.city.setVisibility(showCity)

        binding.authPhotoSelector.icon.setOnClickListener { updatePhoto() }
        binding.authPhotoSelector.iconFab.setOnClickListener { updatePhoto() }

        binding.save.setOnClickListener(this)
        binding.save.text = L10n.localize("auth_apply")
        binding.title.text = L10n.localize("auth_new_account_title")
        binding.subtitle.text = L10n.localize("auth_new_account_please_add_info")
        binding.birthday.setPlaceholderText(L10n.localize("auth_birthday_placeholder"))
        binding.male.text = L10n.localize("auth_sex_male")
        binding.female.text = L10n.localize("auth_sex_female")

        binding.photoLabel.setVisibility(showPhoto)
        binding.authPhotoSelector.root.setVisibility(showPhoto)

        binding.male.addOnCheckedChangeListener { buttonView: MaterialButton, isChecked ->
            onSexChecked(buttonView, isChecked)
        }
        binding.female.addOnCheckedChangeListener { buttonView: MaterialButton, isChecked ->
            onSexChecked(buttonView, isChecked)
        }

        // The focused field id is written by onSaveInstanceState, which stores it only for the
        // nick or birthday field.
        setupScrollView()

        (savedInstanceState?.get("focusedFieldId") as? Int)?.let { id ->
            binding.root.findViewById<EditText>(id)
        }?.requestFocus()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { bundle ->
            with(bundle) {
                // A missing key gives -1, whatever state getTypeFromOrdinal maps that to. Any
                // state other than COMPLETE restarts the geo request, so a detection interrupted
                // by recreation runs again.
                val currentDetectState = DetectLocationState.getTypeFromOrdinal(getInt(BUNDLE_GEO_DETECTING, -1))
                locationNavigator.currentDetectState = currentDetectState
                if (currentDetectState != DetectLocationState.COMPLETE) {
                    startGeoRequest()
                }

                // setText fires the nick watcher, which updates nickText and the button.
                // Validation then shows any error at once, because the field is not focused.
                getString("nick")?.let {
                    binding.nick.editText?.setText(it)
                    validateInputLayout(
                        inputLayout = binding.nick,
                        defaultHint = L10n.localize("profile_name"),
                        checker = nickErrorHandler
                    )
                    viewModel.nickInput = it
                }

                getString("age")?.let {
                    binding.birthday.editText?.setText(it)
                    validateInputLayout(binding.birthday, L10n.localize("profile_birthday"), birthdayErrorHandler)
                    // The birthday is parsed again here so viewModel.birthdayInput matches the
                    // restored text.
                    updateBirthdayInput(it)
                }

                getString("city")?.let {
                    binding.city.editText?.setText(it)
                    validateInputLayout(binding.city, L10n.localize("profile_city"), cityErrorHandler)
                }
                // Refreshes the button once, after all three fields are refilled.
                updateBtn()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Location lookup runs before setData. Its result arrives asynchronously through
        // cityDetected, and it runs only while the city text is still empty.
        tryGetLocation()
        setData()
        binding.nickTextField.apply {
            requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
        UnifyStatistics.clientScreenAboutYourself()
        if (isFirstLogin) {
            UnifyStatistics.clientOnboardingStart()
        }
        // Clearing the flag means later onStart calls fill the fields from the viewModel instead
        // of reloading the current user's profile.
        arguments?.putBoolean("dataPreset", false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // While the lifecycle is only CREATED, nothing is written, not even the parent's state.
        if (lifecycle.currentState == Lifecycle.State.CREATED) return
        with(outState) {
            putInt(BUNDLE_GEO_DETECTING, locationNavigator.currentDetectState.ordinal)
            // Only non-empty texts are stored, so onViewStateRestored skips fields the user never
            // filled.
            if (nickText.isNotEmpty()) {
                putString("nick", nickText)
            }
            if (birthdayText.isNotEmpty()) {
                putString("age", birthdayText)
            }
            if (cityText.isNotEmpty()) {
                putString("city", cityText)
            }
            when {
                binding.nick.editText?.isFocused == true -> binding.nick.editText!!.id
                binding.birthday.editText?.isFocused == true -> binding.birthday.editText!!.id
                else -> null
            }?.let { id -> putInt("focusedFieldId", id) }
            super.onSaveInstanceState(this)
        }
    }

    override fun onResume() {
        super.onResume()
        updateBtn()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.save -> applySettings()
        }
    }

    /**
     * Shows the add-avatar icon and hides the edit badge until setPhoto replaces them.
     */
    override fun setPlaceholder() {
        binding.authPhotoSelector.icon.setImageResource(R.drawable.ic_add_avatar_auth)
        binding.authPhotoSelector.iconFab.setVisibility(false)
        binding.photoLabel.text = L10n.localize("auth_data_set_photo")
    }

    private fun updatePhoto() {
        showPhotoSelector(binding.authPhotoSelector.icon)
    }

    override fun setPhoto(uri: Uri) {
        // Ignored when the photo section is hidden, so viewModel.photoInput is never set in that
        // layout.
        if (showPhoto.not()) return

        viewModel.photoInput = uri
        authActivity.createLoader(binding.authPhotoSelector.loader)
        binding.authPhotoSelector.iconFab.setVisibility(true)
        binding.authPhotoSelector.iconFab.setImageResource(R.drawable.ic_edit_outline_white)
        binding.photoLabel.text = L10n.localize("auth_data_photo_setted_up")
        abortPhotoLoading()
        // The icon stays invisible, with the loader shown, until the circular thumbnail is ready.
        // The load runs on the IO scheduler, takes only the first thumbnail, and applies it on the
        // UI thread. An error calls showFail.
        binding.authPhotoSelector.icon.visibility = View.INVISIBLE
        setPhotoDisposable = IOScheduler.subscribeOnIO(
            io.reactivex.Flowable.fromPublisher(GalleryService.getMediaThumbnail(requireActivity().contentResolver, MediaType.IMAGE, 1, uri).toFlowable()).firstElement()
        ).observeOn(UIScheduler.uiThread())
            .subscribe(
                { bitmap ->
                    binding.authPhotoSelector.icon.visibility = View.VISIBLE
                    val drawable = RoundDrawable(BitmapUtils.getCircularBitmap(bitmap))
                    binding.authPhotoSelector.icon.setImageDrawable(drawable)
                    authActivity.cancelLoader(binding.authPhotoSelector.loader)
                },
                { showFail() }
            )
    }

    /**
     * The pattern allows letters from any script, space, dot, apostrophe and hyphen, and needs at
     * least one character. "Anna-Maria" passes; "Anna1" is illegal.
     */
    private fun hasIllegalCharacters(nick: String): Boolean {
        val re = Regex("^[\\p{L} .'-]+\$")
        return !re.matches(nick)
    }

    /**
     * Applies the same 3 to 15 length bounds and character rule as nickErrorHandler, but to the
     * given string. A null nick counts as invalid, which also makes the nickInput used in
     * applySettings non-null.
     */
    private fun isValidNick(nick: String?): Boolean {
        if (nick == null || nick.length !in 3..15)
            return false
        val hasIllegalCharacters = hasIllegalCharacters(nick)
        if (hasIllegalCharacters) return false
        return true
    }

    /**
     * The pattern comes from localization. A pattern starting with 'd' is parsed with the Russian
     * locale, and any other pattern with English. Non-lenient parsing throws on impossible dates
     * such as day 31 of February, instead of rolling them over. getBirthdayInputState catches that
     * exception.
     */
    private fun parseDate(input: String): Date? {
        val dateParseRegex = L10n.localize("birthday_parse_regex")
        val locale = if (dateParseRegex.first() == 'd') Locale("ru") else Locale.ENGLISH
        return SimpleDateFormat(dateParseRegex, locale).apply { isLenient = false }
            .parse(input)
    }

    private fun hideKeyboardForCurrentFocus() {
        val v = authActivity.currentFocus
        if (v != null) {
            KeyboardUtils.hideKeyboard(v)
        }
    }

    /**
     * Only a positive button is shown, so the user can only dismiss the dialog and stay on this
     * screen.
     */
    private fun showPleaseStayDialog() {
        ConfirmDialog().setCaption(L10n.localize("auth_dialog_stay_please_title"))
            .setText(L10n.localize("auth_dialog_stay_please_text"))
            .setPositiveText(L10n.localize("ok")).setNegativeVisible(false)
            .setPositiveAction { UnifyStatistics.clientTapAboutYourselfWaitOk() }.show(activity)
        UnifyStatistics.clientScreenAboutYourselfWait()
    }

    /**
     * The positive action starts city detection. The negative action marks FILL_PROFILE_DATA
     * finished without saving any input.
     */
    private fun showSkipableExitDialog() {
        ConfirmDialog().setCaption(L10n.localize("short_onboarding_on_close_title"))
            .setText(L10n.localize("short_onboarding_on_close_text"))
            .setPositiveText(L10n.localize("chat_settings_adding_btn"))
            .setPositiveAction {
                UnifyStatistics.clientTapAboutYourselfAddCityGo()
                startGeoRequest()
            }
            .setNegativeText(L10n.localize("postpone"))
            .setNegativeAction {
                UnifyStatistics.clientTapAboutYourselfAddCitySkip()
                onboardingUseCases?.setOnboardingStepFinished(OnboardingStep.FILL_PROFILE_DATA)
            }.show(activity)
        UnifyStatistics.clientScreenAboutYourselfAddCity()
    }

    private fun setupNickInput(): EditText? {
        binding.nick.hint = L10n.localize("profile_name")
        return binding.nick.editText?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // This watcher keeps viewModel.nickInput, the save button and nickText in step
                // with every edit.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.nickInput = s.toString()
                    updateBtn()
                    nickText = s.toString()
                }
            })
            // Runs on both gaining and losing focus, so the default hint returns while editing and
            // errors appear on leaving. It is skipped when the view binding is not available for
            // the current lifecycle.
            setOnFocusChangeListener { _, _ ->
                val defaultHint = L10n.localize("profile_name")
                if (!isViewBindingAvailable(lifecycle, getViewLifecycleOwnerOrNull())) {
                    return@setOnFocusChangeListener
                }
                validateInputLayout(binding.nick, defaultHint, nickErrorHandler)
            }
            imeOptions = EditorInfo.IME_ACTION_DONE
            // The listener returns false for DONE, so the default DONE handling still runs after
            // onNickInputDone. Any other action returns true and is consumed here.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onNickInputDone()
                }
                actionId != EditorInfo.IME_ACTION_DONE
            }
        }
    }

    private fun onNickInputDone() {
        // Moves to the birthday field while it is empty. Otherwise it takes focus away from the
        // inputs and closes the keyboard.
        if (binding.birthday.editText?.text.isNullOrEmpty()) {
            binding.birthday.editText?.requestFocus()
        } else {
            binding.root.requestFocus()
            KeyboardUtils.hideKeyboard(binding.root)
        }
    }

    private fun getBirthdaySelectorStrategy(): IBirthdayStrategy = NumberPickersBirthdayStrategy()

    private fun setupBirthdayInput() {
        // Whether the strategy predefines a date of birth comes from the onboarding use cases. It
        // is false when those use cases are absent.
        val isPredefinedOnStart = onboardingUseCases?.getDateOfBirthPredefiningState() ?: false
        birthdayStrategy = getBirthdaySelectorStrategy().also { selector ->
            selector.setUpView(this, binding.root)
            selector.setDateOfBirthPredefinitionEnabled(isPredefinedOnStart)
            // A chosen date advances focus to the city if it is focusable. cityDetected makes it
            // non-focusable, so after a city is set, focus goes to the root and the keyboard
            // closes. A null date only refreshes the button.
            selector.setOnDateChangeListener { calendar ->
                viewModel.birthdayInput = calendar
                if (calendar != null) {
                    if (binding.city.isFocusable) {
                        binding.city.requestFocus()
                    } else {
                        binding.root.requestFocus()
                        hideKeyboardForCurrentFocus()
                    }
                }
                updateBtn()
            }
            selector.setOnEditClicked { clearEditTextsFocuses() }
        }

        with(binding.birthday) {
            hint = L10n.localize("profile_birthday")
            editText?.let { editText ->
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Every edit re-parses the text. viewModel.birthdayInput holds a Calendar only
                    // while the text forms a VALID date; otherwise it is null.
                    override fun afterTextChanged(s: Editable?) {
                        updateBirthdayInput(s.toString())
                        updateBtn()
                        birthdayText = s.toString()
                    }
                })
                // The mask comes from localization. It is added after the parsing watcher and
                // reformats the text as the user types.
                val mask = MaskTextWatcher(L10n.localize("birthday_autofill_expression"), editText)
                // Assigning the array replaces any filters the field already had with dateFilter
                // alone.
                editText.filters = arrayOf<InputFilter>(dateFilter)
                editText.addTextChangedListener(mask)
                editText.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                    validateInputLayout(binding.birthday, L10n.localize("profile_birthday"), birthdayErrorHandler)
                    updateBtn()
                }
                editText.imeOptions = EditorInfo.IME_ACTION_DONE
                editText.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Clearing focus triggers the focus listener above, which validates the
                        // birthday and refreshes the button.
                        this@with.editText?.clearFocus()
                    }
                    actionId != EditorInfo.IME_ACTION_DONE
                }
            }
        }
    }

    private fun setupCityInput() {
        // The city field has no error rule, so this only restores the hint or clears the error
        // when focus changes.
        val focusChangeListener = View.OnFocusChangeListener { _, _ ->
            validateInputLayout(binding.city, L10n.localize("profile_city"), cityErrorHandler)
        }
        val clickListener = View.OnClickListener {
            // The first tap, before any detection has been requested or any city received, starts
            // automatic detection. Later taps open the city chooser, and its first result goes to
            // cityDetected.
            if (!geoRequested && !cityDetected) {
                UnifyStatistics.clientTapAutoDetectCity()
                startGeoRequest()
            } else {
                IOScheduler.subscribeOnIO(io.reactivex.Flowable.fromPublisher(geoFilterNavigator.chooseCity(requireActivity()).toFlowable()).firstElement())
                    .observeOn(UIScheduler.uiThread())
                    .subscribeDefault(this::cityDetected)
            }
        }
        with(binding.city) {
            hint = L10n.localize("profile_city")
            // With touch focus disabled, a tap on the field reaches the click listener instead of
            // opening the keyboard.
            editText?.isFocusableInTouchMode = false
            editText?.onFocusChangeListener = focusChangeListener
            editText?.setOnClickListener(clickListener)
            setEndIconOnClickListener { binding.city.callOnClick() }
        }
    }

    /**
     * Returns EMPTY before reading the config, so an empty field never reaches the parser.
     */
    private fun getBirthdayInputState(input: String): BirthdayInputState {
        if (input.isEmpty()) return BirthdayInputState.EMPTY
        val topAgeRestriction = Config.TOP_AGE_RESTRICTION.getInt()
        // roll changes only the YEAR field, so topAge and bottomAge are today's month and day, the
        // configured number of years back. With a bottom restriction of 18, a birthday one day
        // after that boundary is TOO_YOUNG.
        val topAge = Calendar.getInstance().apply {
            roll(Calendar.YEAR, topAgeRestriction * -1)
        }
        val bottomAgeRestriction = Config.BOTTOM_AGE_RESTRICTION.getInt()
        val bottomAge = Calendar.getInstance().apply {
            roll(Calendar.YEAR, bottomAgeRestriction * -1)
        }
        val nowDate = Calendar.getInstance()
        val date = try {
            parseDate(input)!!
        } catch (e: Exception) {
            // A parse failure also clears the stored birthday, so an invalid text cannot leave an
            // older valid date behind.
            viewModel.birthdayInput = null
            return BirthdayInputState.INVALID
        }

        val tooOld: Boolean = topAge.time.time > date.time
        val tooYoung: Boolean = bottomAge.time.time < date.time
        val isFuture: Boolean = nowDate.time.time < date.time

        // IS_FUTURE is checked first because a future date is also later than bottomAge and would
        // otherwise report TOO_YOUNG.
        return when {
            isFuture -> BirthdayInputState.IS_FUTURE
            tooOld -> BirthdayInputState.TOO_OLD
            tooYoung -> BirthdayInputState.TOO_YOUNG
            else -> BirthdayInputState.VALID
        }
    }

    /**
     * parseDate runs again only for a VALID state, so it cannot throw here.
     */
    private fun updateBirthdayInput(text: String) {
        val isValid = getBirthdayInputState(text) == BirthdayInputState.VALID
        val date = if (isValid) {
            parseDate(text)?.let { date -> Calendar.getInstance().apply { time = date } }
        } else null
        viewModel.birthdayInput = date
    }

    private fun updateBtn() {
        // Elvis binds tighter than &&: a missing strategy counts as an invalid birthday, and the
        // result is then ANDed with the nick check.
        var isEnabled = birthdayStrategy?.validate(viewModel.birthdayInput)
            ?: false && isValidNick(viewModel.nickInput)
        // The city counts only when its field is shown, and it needs a non-empty geo record code.
        if (showCity) {
            isEnabled = isEnabled && viewModel.cityInput.code.isNotEmpty()
        }
        // No sex chosen keeps the button disabled whatever the other fields say.
        if (viewModel.sexInput == null) {
            isEnabled = isEnabled && false
        }
        binding.save.isEnabled = isEnabled
        // Once the form becomes complete, the view scrolls down to the save button.
        if (isEnabled) {
            scrollToBottom()
        }
    }

    /**
     * Skipped when the fragment is not added. While the field has focus, the default hint returns
     * and the error is cleared. Once focus leaves, checker.getError decides whether an error
     * shows. That branch needs the layout to have an EditText.
     */
    private fun validateInputLayout(inputLayout: FilledOutlinedTextInput, defaultHint: String, checker: AuthFragment.IErrorHandler) {
        if (!isAdded) return
        val text: Editable? = inputLayout.editText?.text
        if (inputLayout.editText?.hasFocus() == true) {
            with(inputLayout) {
                hint = defaultHint
                error = null
            }
            checker.onHideError(text ?: Editable.Factory.getInstance().newEditable(""))
        } else {
            val err = checker.getError(text!!)
            inputLayout.error = if (TextUtils.isEmpty(err)) null else err
            if (TextUtils.isEmpty(err)) {
                checker.onHideError(text)
            } else {
                checker.onShowError()
            }
        }
    }

    /**
     * The viewModel is updated before the view check, so a city that arrives while the view is
     * gone still counts when the view is rebuilt. The UI updates run inside catchThrowable.
     */
    internal fun cityDetected(location: GeoRecordInfo) {
        viewModel.cityInput = location
        catchThrowable {
            if (!isViewBindingAvailable(lifecycle, getViewLifecycleOwnerOrNull())) {
                return@catchThrowable
            }
            cityDetected = true
            with(binding.city) {
                editText?.apply {
                    setText(location.name)
                    // The field and its layout become non-focusable, and the end icon listener is
                    // removed. Later taps on the field still use the click listener from
                    // setupCityInput. cityText is not set here; only setData sets it.
                    isFocusable = false
                }
                isFocusable = false
                // The hint tells whether the city was detected automatically or chosen by the
                // user.
                hint = L10n.localize(if (location.autoDetected) "auth_city_autodetected" else "profile_city")
                setEndIconOnClickListener(null)
            }
            updateBtn()
        }
    }

    private fun onSexChecked(buttonView: MaterialButton, isChecked: Boolean) {
        // A checked button stops being clickable so it cannot be unchecked by tapping it again,
        // and the opposite button is unchecked and made clickable.
        buttonView.isClickable = !isChecked
        val male = buttonView == binding.male
        val button = if (male) binding.female else binding.male
        // Changing the opposite button fires its listener, which re-enters this method and writes
        // sexInput for that button. The assignment below runs afterwards, so the tapped button's
        // value is the one kept.
        button.isChecked = !isChecked
        button.isClickable = isChecked
        authActivity
        viewModel.sexInput = male
        updateBtn()
        clearEditTextsFocuses()
        buttonView.requestFocus()
        hideKeyboardForCurrentFocus()
    }

    private fun applySettings() {
        // The texts go into the arguments before the current-user check. setData reads the nick
        // and age back from them later.
        arguments?.putString("nick", nickText)
        arguments?.putString("age", birthdayText)
        arguments?.putString("city", cityText)
        val ui = Components.getCurrentUser() ?: return
        val cityInput = viewModel.cityInput
        ui.setCity(cityInput.name)
        // The not-null assertions rely on updateBtn, which enables the save button only when a sex
        // and a valid birthday are set.
        val sex = if (viewModel.sexInput!!) "m" else "f"
        ui.setSex(sex)
        val timeInMillis = viewModel.birthdayInput!!.timeInMillis
        ui.setBirthday(timeInMillis)
        ui.setNick(viewModel.nickInput)
        val fields = mutableListOf<SaveUserInfoCommand.UserInfoData>()
        val userDataFillIn = mutableListOf<ProfileFieldsFillIn>()
        fields += SaveUserInfoCommand.UserInfoData(Field.CITY_CODE, cityInput.code)
        userDataFillIn += ProfileFieldsFillIn.CITY
        fields += SaveUserInfoCommand.UserInfoData(Field.GENDER, viewModel.sexInput!!)
        userDataFillIn += ProfileFieldsFillIn.SEX
        // The birthday value is read back from the user after setBirthday, in the form
        // SaveUserInfoCommand.getBirthday produces.
        fields += SaveUserInfoCommand.UserInfoData(
            Field.DATE_BIRTH,
            SaveUserInfoCommand.getBirthday(ui)!!
        )
        userDataFillIn += ProfileFieldsFillIn.BIRTHDAY
        fields += SaveUserInfoCommand.UserInfoData(Field.NICK, viewModel.nickInput!!)
        userDataFillIn += ProfileFieldsFillIn.NICK
        val saveCommand = SaveUserInfoCommand(fields)
        // The subscription joins onCreateSubscription and is added before send(), so nothing the
        // command publishes is missed.
        onCreateSubscription.add(
            saveCommand.infoDataPublishSubject.subscribe(
                SaveUserInfoCommand.onRegionChangeDefaultAction,
                LOG_THROWABLE
            )
        )
        saveCommand.send()
        UnifyStatistics.clientTapSaveAboutYourself()
        // A visible city means only the data step is finished. Otherwise the step that also covers
        // the photo is marked finished.
        val step = when {
            showCity -> OnboardingStep.FILL_PROFILE_DATA
            else -> OnboardingStep.FILL_PROFILE_DATA_AND_SETUP_PHOTO
        }
        onboardingUseCases?.setOnboardingStepFinished(step)
        onboardingUseCases?.sendProfileCompletenessInfo(userDataFillIn)
        hideKeyboardForCurrentFocus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Picks up a city the geo filter navigator already holds for this activity. Only the first
        // element is taken, and it is delivered on the UI thread to cityDetected.
        onCreateSubscription.add(
            io.reactivex.Flowable.fromPublisher(geoFilterNavigator
                .tryGetResult(requireActivity()).toFlowable()).firstElement()
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError(this::cityDetected)
        )
    }

    private fun tryGetLocation() {
        // Runs when the city text is empty or the field has no EditText.
        if (binding.city.editText?.text?.isEmpty() != false) {
            onCreateSubscription.add(
                IOScheduler.subscribeOnIO(
                    locationUseCases.getCurrentLocation()
                        .flatMapMaybe { (location) ->
                            location?.let { io.reactivex.Flowable.fromPublisher(geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY).toFlowable()).firstElement() } ?: run {
                                // Falls back to the city already chosen, if any
                                val cityInput = viewModel.cityInput
                                if (cityInput.code != "") Maybe.just(cityInput) else Maybe.empty<GeoRecordInfo>()
                            }
                        }
                )
                    .observeOn(UIScheduler.uiThread())
                    .subscribeDefault(this::cityDetected)
            )
        }
    }


    private fun scrollToBottom() {
        val contentView = (binding.root as? ViewGroup) ?: return
        // Distance left to scroll equals the last child's bottom plus bottom padding, minus the
        // visible bottom edge. For example, a child bottom of 1500, padding of 20, scrollY of 300
        // and height of 1000 give 220 px.
        val bottom = contentView.getChildAt(contentView.childCount - 1).bottom + contentView.paddingBottom - (contentView.scrollY + contentView.height)
        binding.scrollView.smoothScrollBy(0, bottom)
    }

    private fun setData() {
        val nick: String?
        val sex: Boolean?
        val cityName: String?
        val birthday: Calendar?
        if (isDataPreset) {
            cityName = null
            val user: UserInfo? = Components.getCurrentUser()
            nick = user?.nick
            sex = user?.isMale
            birthday = user?.birthday
        } else {
            nick = viewModel.nickInput ?: arguments?.getString("nick")
            cityName = viewModel.cityInput.name
            sex = viewModel.sexInput
            birthday = viewModel.birthdayInput
            // Restores the chosen photo only when the holder has none yet, so a newer photoUri is
            // not replaced.
            viewModel.photoInput?.let {
                if (photoUri == null) {
                    photoUri = it
                }
            }
        }
        if (!TextUtils.isEmpty(nick)) {
            binding.nick.editText?.setText(nick)
        }
        if (!TextUtils.isEmpty(cityName)) {
            binding.city.editText?.setText(cityName)
            cityText = cityName.toString()
        }
        // Checking a button goes through onSexChecked, which sets sexInput and refreshes the
        // button.
        sex?.let {
            (if (it) binding.male else binding.female).isChecked = true
        }
        birthdayStrategy?.setCurrentDate(birthday)
        val age = arguments?.getString("age")
        // With no birthday, the text saved by applySettings is put back, and the birthday watcher
        // parses it into the viewModel.
        if (birthday == null && age != null) {
            binding.birthday.editText?.setText(age)
        }
    }

    private fun clearEditTextsFocuses() {
        binding.nick.editText?.clearFocus()
        binding.birthday.editText?.clearFocus()
        binding.city.editText?.clearFocus()
        // Giving focus to the root makes every field lose focus, so each one's focus listener
        // validates it.
        binding.root.requestFocus()
    }

    private fun setupScrollView() {
        // View scroll listeners need API 23. On older versions, the action bar keeps the flat
        // elevation set in actionBarState.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val elevationRes = if (scrollY == 0) R.dimen.auth_flat_ab_elevation else R.dimen.auth_default_ab_elevation
            val elevation = resources.getDimension(elevationRes)
            activity?.findViewById<View>(R.id.auth_action_bar)?.elevation = elevation
        })
    }

    private fun startGeoRequest() {
        // Marks detection as requested so later taps on the city field open the chooser instead of
        // detecting again.
        geoRequested = true
        onCreateSubscription.add(
            IOScheduler.subscribeOnIO(
                locationNavigator.tryDetectLocationWithRequestPermissions(requireActivity(), "AuthFillData")
            )
                .flatMap { (location) ->
                    io.reactivex.Flowable.fromPublisher((location?.let { geoFilterUseCases.findGeoRecord(it, GeoRecordType.CITY) }
                        ?: geoFilterNavigator.chooseCity(requireActivity())).toFlowable()).firstElement()
                }
                .observeOn(UIScheduler.uiThread())
                .subscribeWithLogError(this::cityDetected)
        )
    }
}
