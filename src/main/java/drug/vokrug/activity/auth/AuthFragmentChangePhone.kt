/*
 * Runs a two-step phone number change inside one fragment class, and the mode depends on whether a
 * non-empty old phone was passed in the arguments. In current-number mode, the typed number is
 * checked against the phone in the signed-in user's phone credentials. On a match, the fragment
 * opens a new instance of itself carrying that phone. In new-number mode, the number is checked
 * for the region, then stored and sent as a change request while the code-waiting screen is shown.
 * Rx subscriptions are disposed on destroy or stop.
 */
package drug.vokrug.activity.auth

import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.lannetia.auth.presentation.AuthActionBarState
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler.Companion.observeOnUI
import drug.vokrug.auth.domain.IChangePhoneUseCases
import drug.vokrug.auth.presentation.AuthFragmentWaitingForNewCode
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentAuthRegBinding
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.setOnClickListener
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.system.auth.PhoneAuthCredentials
import drug.vokrug.uikit.dialog.ConfirmDialog
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

class AuthFragmentChangePhone : AuthFragmentPhoneInput(R.layout.fragment_auth_reg) {
    private val binding by viewBinding(FragmentAuthRegBinding::bind)
    lateinit var changeNumberUseCases: IChangePhoneUseCases

    /**
     * True only when the bundle holds a non-empty OLD_PHONE, so a missing bundle, a null value and
     * an empty string all select current-number mode.
     */
    private fun isNewNumberInputMode() = !TextUtils.isEmpty(arguments?.getString(OLD_PHONE))

    fun onClick() {
        // In new-number mode the full phone is only logged, while the region check runs
        // synchronously on the raw text field.
        if (isNewNumberInputMode()) {
            withFullPhone(::logRequestPass)
            if (authUseCases.isValidPhone(phoneView.editText?.text.toString())) {
                permissionsGranted(false)
            } else {
                UnifyStatistics.clientRequestPassFail("region_blocked")
                ConfirmDialog.showTextWithOkButton(activity, L10n.localize("ok"), L10n.localize("change_number_blocked_for_region"))
            }
        } else {
            val currentUser = Components.getCurrentUser()
            // The user object is read before the asynchronous phone lookup and compared when the
            // lookup delivers its value.
            withFullPhone { phoneToAuth ->
                checkCurrentPhone(currentUser, this@AuthFragmentChangePhone, phoneToAuth)
            }
        }
    }

    private fun withFullPhone(callback: (chosenPhone: String) -> Unit) {
        // Takes only the first emitted phone and turns any error into an empty string, so the
        // callback always runs once unless the fragment is destroyed first.
        val disposable = authUseCases.getFullPhone()
            .firstElement()
            .onErrorReturn(::emptyStringOnError)
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(callback)
        disposable.disposeBy(lifecycle.disposers.onDestroy)
    }

    override val actionBarState: AuthActionBarState
        get() = super.actionBarState.copy(
            abTitle = L10n.localize(if (isNewNumberInputMode()) {
                "change_number_title_new_number"
            } else {
                "change_number_title_current_number"
            }),
            supportActionEnabled = isNewNumberInputMode(),
            actionBarColorAttr = R.attr.themeElevation00dp
        )

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // editPhoneMode is set to true only while confirming the current number.
        editPhoneMode = !isNewNumberInputMode()
    }

    override fun onStart() {
        super.onStart()
        // In new-number mode the button's enabled state comes from the text watcher set in
        // onViewCreated, not from the validity flow.
        if (isNewNumberInputMode()) return

        val disposable = authUseCases.isValidPhoneNumberFlow()
            .subscribeOnIO()
            .observeOnUI()
            .subscribeDefault(binding.registrationButton::setEnabled)
        // Disposed on stop and resubscribed on each start, so the button follows validity only
        // while the fragment is visible.
        disposable.disposeBy(lifecycle.disposers.onStop)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        with(binding) {
            registrationButton.text = L10n.localize(
                if (isNewNumberInputMode()) {
                    "change_number_submit"
                } else {
                    "change_number_agree"
                }
            )
            // Starts disabled until the validity flow or the text watcher enables it.
            registrationButton.isEnabled = false
            registrationButton.setOnClickListener(::onClick)
            title.text = L10n.localize("preference_change_number")
            subtitle.text = Html.fromHtml(L10n.localize("change_number_description"))
            authAlternativesLabel.root.isVisible = false
            socialAuthContainer.isVisible = false
            if (isNewNumberInputMode()) {
                phoneView.editText?.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
                        binding.registrationButton.isEnabled = cs.isNullOrBlank().not()
                    }
                    override fun afterTextChanged(s: Editable?) {}
                })
                // Clearing the field after attaching the watcher makes the watcher see blank text,
                // so the button stays disabled until something non-blank is typed.
                phoneView.editText?.setText("")
            }
        }
    }

    /**
     * Does nothing unless hosted by ChangePhoneActivity. The field text is read after switching to
     * the waiting fragment, and this fragment's views are still used for it.
     */
    override fun permissionsGranted(grantedAll: Boolean) {
        (activity as? ChangePhoneActivity)?.let { changePhoneActivity ->
            changePhoneActivity.gotoFragment(AuthFragmentWaitingForNewCode())
            changeNumberUseCases.setNewPhone(phoneView.editText?.text.toString())
            changeNumberUseCases.requestPhoneChange()
        }
    }

    override fun phoneInputDone(): Boolean {
        with(binding.registrationButton) {
            // Returns the enabled state read after the click, so the caller learns whether the
            // input was accepted.
            if (isEnabled) performClick()
            return isEnabled
        }
    }

    companion object {
        private const val OLD_PHONE = "oldPhone"

        @JvmStatic
        private fun checkCurrentPhone(currentUserInfo : CurrentUserInfo?, fragment: AuthFragmentChangePhone, phone : String) {
            // Only PhoneAuthCredentials yield a phone, and any other credential type or a missing
            // user gives null and so a mismatch.
            currentUserInfo?.authInfo?.let {
                if (it is PhoneAuthCredentials) {
                    it.phone
                } else {
                    null
                }
            }.let {
                // An empty phone, for example one produced by emptyStringOnError after a lookup
                // failure, always lands in the error branch, even if the stored phone were also
                // empty.
                if (!TextUtils.isEmpty(phone) && it != null && it == phone) {
                    fragment.authActivity.gotoFragment(getFragment(phone))
                } else {
                    UnifyStatistics.clientRequestPassFail("wrong_current_cell")
                    ConfirmDialog.showTextWithOkButton(fragment.activity, L10n.localize("ok"), L10n.localize("change_number_error_current_number"))
                }
            }
        }

        @JvmStatic
        private fun logRequestPass(phone: String) {
            UnifyStatistics.clientTapRequestPass(phone, "ChangeNumber")
        }

        @JvmStatic
        private fun emptyStringOnError(it: Throwable) = ""

        fun getFragment(oldPhone : String?) : AuthFragmentChangePhone {
            // Only null logs the current-number screen. The mode itself is decided later by
            // isNewNumberInputMode, which treats an empty string like null.
            if (oldPhone == null) {
                UnifyStatistics.clientScreenChangeNumberCurrent()
            } else {
                UnifyStatistics.clientScreenChangeNumberNew()
            }
            return AuthFragmentChangePhone().apply {
                arguments = bundleOf(
                    Pair(OLD_PHONE, oldPhone)
                )
            }
        }
    }
}
