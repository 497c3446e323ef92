/*
 * Base class for auth screens that shows error hints on registered input fields and starts phone
 * login. Each field passed to setupInputLayout is revalidated when its focus changes, when its
 * text changes and on onResume. Password validity comes from a use-case flow subscribed in onStart
 * and stored in isValidPassword, which the password error handler reads. login() fetches the phone
 * auth parameters off the UI thread and hands the resulting credentials to AuthActivity; onStop
 * cancels any request still running.
 */
package drug.vokrug.activity.auth

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.LayoutRes
import com.google.android.material.textfield.TextInputLayout
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.auth.presentation.IAuthNavigationView
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.ICommonNavigator
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.auth.domain.IAuthSocialRegStatSourceProvider
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.presentation.IAuthNavigator
import drug.vokrug.login.ILoginService
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.Statistics
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import drug.vokrug.system.auth.AuthCredentials
import drug.vokrug.utils.emptyness.OptionalTextWatcher
import drug.vokrug.widget.BaseFragment
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject

abstract class AuthFragment : BaseFragment, IAuthNavigationView {

    constructor(@LayoutRes resId: Int) : super(resId)
    constructor() : super()

    @Inject
    lateinit var authUseCases: IAuthUseCases

    @Inject
    lateinit var authNavigator: IAuthNavigator

    @Inject
    lateinit var authSocialRegStatSourceProvider: IAuthSocialRegStatSourceProvider

    @Inject
    lateinit var authStatUseCase: IAuthStatUseCase

    @Inject
    lateinit var commonNavigator: ICommonNavigator

    /**
     * Throws if the fragment is detached or its host is not an AuthActivity.
     */
    val authActivity
        get() = requireActivity() as AuthActivity

    /**
     * The runtime class name is used, so each subclass is tracked under its own name in the enter
     * and exit window statistics.
     */
    private val statsKey get() = this.javaClass.simpleName

    class InputLayoutParams(
        val editText: EditText,
        val textInputLayout: TextInputLayout,
        defaultHintL10n: String,
        val checker: IErrorHandler
    ) {
        /**
         * Localized once, when the params object is built.
         */
        val defaultHint: String = L10n.localize(defaultHintL10n)
    }

    private val inputLayoutParams = mutableListOf<InputLayoutParams>()
    /**
     * Set only by the flow subscribed in onStart. Until its first value arrives it is false, so
     * any non-empty password counts as invalid.
     */
    var isValidPassword = false
        private set

    /**
     * getError returns null or an empty string for valid input. The show and hide hooks run after
     * the layout's error has been updated.
     */
    abstract class IErrorHandler {
        abstract fun getError(input: Editable): String?

        open fun onShowError() {}

        open fun onHideError(input: Editable) {}

    }

    override fun onResume() {
        super.onResume()
        // Revalidates every registered field, so an error also shows for text that changed while
        // the screen was paused.
        validateAllInputLayouts()
    }

    open fun handlesOnBackPressed() = false

    open fun onBackPressed() {}

    open fun permissionsGranted(phone: Boolean) {}

    open fun abButtonClicked() {}

    /**
     * Injection runs before super.onAttach, so the lateinit fields are set before onStart or
     * onResume read them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private fun validateAllInputLayouts() {
        for (params in inputLayoutParams) {
            validateInputLayout(params.editText, params.textInputLayout, params.defaultHint, params.checker)
        }
    }

    /**
     * A focused field never shows an error, so the user is not flagged mid-typing; an unfocused
     * field shows the checker's error. For example, "12" in an unfocused password field with
     * isValidPassword false shows the hint and calls onShowError.
     */
    private fun validateInputLayout(editText: EditText, inputLayout: TextInputLayout, defaultHint: String, checker: IErrorHandler) {
        val input = editText.text

        inputLayout.hint = defaultHint
        // The hint is reset even when the fragment is not added, but error handling is skipped.
        if (!isAdded) return

        if (editText.hasFocus()) {
            inputLayout.error = null
            checker.onHideError(input)
        } else {
            val error = checker.getError(input)
            // An empty error string is treated the same as no error.
            inputLayout.error = if (!TextUtils.isEmpty(error)) error else null
            if (TextUtils.isEmpty(error)) {
                checker.onHideError(input)
            } else {
                checker.onShowError()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        Statistics.trackEnterWindow(statsKey)
        // Subscribed on the IO scheduler. Each emitted value replaces isValidPassword and takes
        // effect at the next validation.
        onStartSubscription.add(
            authUseCases.isValidPasswordFlow()
                .subscribeOnIO()
                .subscribeWithLogError { isValidPassword = it }
        )
    }

    override fun onStop() {
        super.onStop()
        // Disposing here lets login() start a new request after the screen restarts, because
        // login() only checks isDisposed.
        loginDisposable.dispose()
        Statistics.trackExitWindow(statsKey)
    }

    open fun passInputDone(): Boolean = false

    override val actionBarState: AuthActionBarState get() = AuthActionBarState(
            null,
            null,
            true,
            true,
            R.drawable.ic_auth_back,
            true,
            R.attr.themeElevation00dp,
            R.dimen.auth_default_ab_elevation,
            0,
            null,
            false
    )

    /**
     * Registrations are appended to a list, so registering the same field twice validates it twice
     * on each resume.
     */
    fun setupInputLayout(params: InputLayoutParams) {
        params.textInputLayout.isErrorEnabled = true

        val focusListener = View.OnFocusChangeListener { _, _ ->
            validateInputLayout(params.editText, params.textInputLayout, params.defaultHint, params.checker)
        }

        params.textInputLayout.onFocusChangeListener = focusListener
        params.editText.onFocusChangeListener = focusListener
        params.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateInputLayout(params.editText, params.textInputLayout, params.defaultHint, params.checker)
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        inputLayoutParams.add(params)
    }

    fun setupPassInput(pass: EditText, passWrapper: TextInputLayout, defaultHintL10n: String) {
        pass.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
        // Replaces any existing filters with a 6-character limit.
        pass.filters = arrayOf(InputFilter.LengthFilter(6))
        // Consumes the action only when it is Done and passInputDone returns true; otherwise the
        // default IME handling runs.
        pass.setOnEditorActionListener { _, actionId, _ ->
            actionId == EditorInfo.IME_ACTION_DONE && passInputDone()
        }
        setupInputLayout(InputLayoutParams(pass, passWrapper, defaultHintL10n, passErrorHandler))
        pass.transformationMethod = PasswordTransformationMethod.getInstance()
        passWrapper.endIconDrawable
    }

    /**
     * Every edit is pushed to authUseCases. Calls must pair with removePassChangeListener on the
     * same EditText, or updates continue.
     */
    fun addPassChangeListener(pass: EditText) {
        pass.addTextChangedListener(passChangeListener)
    }

    fun removePassChangeListener(pass: EditText) {
        pass.removeTextChangedListener(passChangeListener)
    }

    private val passErrorHandler = object : IErrorHandler() {
        override fun getError(input: Editable): String? {
            // Empty input shows no error, so an untouched field stays clean.
            return if (TextUtils.isEmpty(input) || isValidPassword) null else L10n.localize("auth_pass_error_hint")
        }
    }

    private val passChangeListener = object : OptionalTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            authUseCases.setCurrentPasswordInput(s?.toString() ?: "")
        }
    }

    /**
     * Starts out disposed, so the first login() call passes the guard.
     */
    private var loginDisposable: Disposable = Disposables.disposed()

    fun login() {
        // Ignored while an earlier subscription is still not disposed.
        if (!loginDisposable.isDisposed) return
        // The params are read on IO and consumed on the UI scheduler. They destructure in the
        // order password, phone, regionCode, while the factory takes phone first.
        loginDisposable = authUseCases.getPhoneAuthParams()
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault { (password, phone, regionCode) ->
                    val credentials = AuthCredentials.createWithPlainPasswordPhone(phone, regionCode, password)
                    authActivity.login(credentials, ILoginService.AuthType.MANUAL)
                }
    }

    open fun supportClicked() {
        val navigator = authNavigator
        // Does nothing when the fragment has no activity.
        activity?.let {
            onStartSubscription.add(
                navigator.showSupportWriteInfo(it)
                        .subscribeWithLogError()
            )
        }
    }
}
