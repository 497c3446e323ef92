/*
 * Shows the dialogs of the authorization flow on a FragmentActivity, each reporting the user's
 * answer as a Maybe<Boolean>. Most dialogs come as a pair of methods: a show method opens the
 * dialog under a fixed fragment tag, and a matching get-result method finds the dialog already in
 * the fragment manager by that same tag and returns its answer. Values such as the current phone,
 * region and restored password come from IAuthUseCases, and the AUTHORIZATION config decides
 * whether the phone confirmation and the support option are shown. The support dialogs can also
 * open an email chooser.
 */
package gs.kama.auth.presentation

import androidx.core.app.ShareCompat
import androidx.fragment.app.FragmentActivity
import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n.localize
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.presentation.IAuthNavigator
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.regions.data.RegionInfo
import gs.kama.auth.data.AuthorizationConfig
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class AuthNavigatorImpl @Inject constructor(
        private val authUseCases: IAuthUseCases,
        private val configUseCases: IConfigUseCases,
        private val commonNavigator: ICommonNavigator
) : IAuthNavigator, IDestroyable {

    /**
     * Uses only the first phone validity value. An invalid number shows an info dialog and yields
     * false. A valid number yields the phone confirmation dialog's answer when the config asks for
     * it, or true at once otherwise.
     */
    override fun confirmRegistration(activity: FragmentActivity): Maybe<Boolean> {
        return authUseCases.isValidPhoneNumberFlow().firstElement().flatMap { isValid ->
            if (isValid) {
                // When no AUTHORIZATION config is stored, the default AuthorizationConfig decides
                // whether the dialog is shown.
                val showConfirmDialog = (configUseCases.getJson(Config.AUTHORIZATION, AuthorizationConfig::class.java) ?: AuthorizationConfig())
                        .showPhoneConfirmDialog
                if (showConfirmDialog) {
                    confirmEnteredPhoneNumber(activity)
                } else {
                    return@flatMap Maybe.just(true)
                }
            } else {
                commonNavigator.showInfoUi(activity, localize("ok"), localize("error"), localize("auth_enter_phone"))
                return@flatMap Maybe.just(false)
            }
        }
    }

    /**
     * Registration is confirmed through the phone number dialog, so its result is looked up under
     * PHONE_NUMBER_CONFIRM_TAG.
     */
    override fun getConfirmRegistrationResult(activity: FragmentActivity): Maybe<Boolean> {
        return getEnteredPhoneNumberConfirmationResult(activity)
    }

    override fun confirmEnteredPhoneNumber(activity: FragmentActivity): Maybe<Boolean> {
        // Zip pairs the first region with the first phone input, and firstElement keeps that
        // single pair, so the dialog opens once. If either flow completes without a value, the
        // Maybe completes empty and no dialog is shown.
        return Flowable.zip(authUseCases.getCurrentRegionFlow(), authUseCases.getCurrentPhoneInputFlow(),
                BiFunction<RegionInfo, String, Pair<RegionInfo, String>> { region, phone -> region to phone }).firstElement().flatMap { (region, phone) ->
            val confirmDialog = CellConfirmDialog()
            confirmDialog.cell = phone
            // The region prefix with its plus sign is shown as the code next to the entered
            // number.
            confirmDialog.code = region.phonePrefixWithPlus
            confirmDialog.caption = localize("confirm_cell_dialog_caption")
            confirmDialog.text = localize("confirm_cell_dialog_info")
            confirmDialog.positiveText = localize("confirm_cell_dialog_yes")
            confirmDialog.negativeText = localize("confirm_cell_dialog_no")
            // This tag must match the lookup in getEnteredPhoneNumberConfirmationResult, or the
            // answer cannot be found again later.
            confirmDialog.show(activity.supportFragmentManager, PHONE_NUMBER_CONFIRM_TAG)
            return@flatMap confirmDialog.result
        }
    }

    override fun getEnteredPhoneNumberConfirmationResult(activity: FragmentActivity): Maybe<Boolean> {
        // The safe cast gives null when no fragment has this tag or it is not a CellConfirmDialog.
        // Both cases fall through to Maybe.empty().
        val dialog = activity.supportFragmentManager.findFragmentByTag(PHONE_NUMBER_CONFIRM_TAG) as? CellConfirmDialog
        val result = dialog?.getResult()
        if (result != null) {
            return result
        }

        return Maybe.empty()
    }

    /**
     * Shares its tag with getRecoveryErrorConfirmRegistrationResult.
     */
    override fun passRecoveryErrorConfirmRegistration(activity: FragmentActivity): Maybe<Boolean> {
        return commonNavigator.showConfirmUi(
                fragmentManager = activity.supportFragmentManager,
                tag = PASS_RECOVERY_ERROR_ALREADY_REGISTERED_TAG,
                positiveText = localize("regestration_btn"),
                negativeText = localize("cancel"),
                messageText = localize("auth_dialog_not_reg_title"),
                headerText = localize("error")
        )
    }

    override fun getRecoveryErrorConfirmRegistrationResult(activity: FragmentActivity): Maybe<Boolean> {
        return commonNavigator.getConfirmUiResult(
                fragmentManager = activity.supportFragmentManager,
                tag = PASS_RECOVERY_ERROR_ALREADY_REGISTERED_TAG
        )
    }

    override fun showPassRestoredInfo(activity: FragmentActivity): Maybe<Boolean> {
        // Only the first valid password is used, and it is put into the message. The dialog is
        // passed isCancelable = false.
        return authUseCases.getValidPassFlow().firstElement().flatMap { pass ->
            commonNavigator.showConfirmInfoUi(
                    activity.supportFragmentManager,
                    PASS_RESTORED_INFO_TAG,
                    localize("auth_new_pass_action"),
                    localize("auth_new_pass_text", pass),
                    isCancelable = false)
        }
    }

    override fun getPassRestoredInfoResult(activity: FragmentActivity): Maybe<Boolean> {
        return commonNavigator.getConfirmUiResult(
                fragmentManager = activity.supportFragmentManager,
                tag = PASS_RESTORED_INFO_TAG
        )
    }

    override fun showAlreadyRegisteredChoice(activity: FragmentActivity): Maybe<Boolean> {
        // The arguments are positive text, negative text, message, header, vertical button layout
        // and a final false flag.
        return commonNavigator.showConfirmUi(activity.supportFragmentManager,
                TAG_ALREADY_REGISTERED,
                localize("auth_dialog_already_reg_yes"),
                localize("auth_dialog_already_reg_no"),
                localize("auth_dialog_already_reg_text"),
                localize("auth_dialog_already_reg_title"),
                ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS,
                false)
    }

    override fun getAlreadyRegisteredChoiceResult(activity: FragmentActivity): Maybe<Boolean> {
        return commonNavigator.getConfirmUiResult(activity.supportFragmentManager, TAG_ALREADY_REGISTERED)
    }

    override fun showSupportErrorInfo(activity: FragmentActivity, reasonL10N: String): Maybe<Boolean> {
        // Reads the first emitted config. With showSupport on, the message includes the localized
        // reason and the support email, or an empty string when none is set. The negative button
        // goes through onSendEmail. Otherwise only an OK info dialog with the reason is shown.
        return configUseCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java).firstElement().flatMap { config ->
            return@flatMap if (config.showSupport) {
                onSendEmail(activity, config, commonNavigator.showConfirmUi(
                        activity.supportFragmentManager,
                        TAG_SHOW_SUPPORT,
                        localize("ok"),
                        localize("chat_snack_to_support_action"),
                        localize("auth_error_support_or_social", localize(reasonL10N), config.supportEmail ?: ""),
                        localize("error"),
                        ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS,
                        true
                ))
            } else {
                commonNavigator.showConfirmInfoUi(
                        activity.supportFragmentManager,
                        TAG_SHOW_SUPPORT,
                        localize("ok"),
                        localize(reasonL10N),
                        localize("error")
                )
            }
        }
    }

    /**
     * Passes the answer through unchanged. After a false answer (the support button), it opens a
     * chooser for an email to the config's support address. A true answer, an empty Maybe or an
     * error sends no email.
     */
    private fun onSendEmail(
            activity: FragmentActivity,
            config: AuthorizationConfig,
            maybe: Maybe<Boolean>
    ) : Maybe<Boolean> {
        return maybe.doAfterSuccess { result ->
            if (!result) {
                ShareCompat.IntentBuilder.from(activity)
                        .setType("message/rfc822")
                        .addEmailTo(config.supportEmail)
                        .setSubject(localize("auth_page_reg"))
                        .setChooserTitle(localize("action_write"))
                        .startChooser()
            }
        }
    }

    override fun getShowSupportErrorInfoResult(activity: FragmentActivity): Maybe<Boolean> {
        // Reads the config again so a result found later under the same tag still starts the email
        // chooser on a false answer.
        return configUseCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java).firstElement().flatMap { it ->
            onSendEmail(activity, it, commonNavigator.getConfirmUiResult(
                    activity.supportFragmentManager,
                    TAG_SHOW_SUPPORT))
        }
    }

    override fun showAgreement(title: String, link: String) {

    }

    public override fun destroy() {

    }

    /**
     * Each tag links a show method to its result method, and both must use the same value.
     * TAG_SHOW_SUPPORT is used by both variants of the support dialog.
     */
    companion object {

        private const val PHONE_NUMBER_CONFIRM_TAG = "PHONE_NUMBER_CONFIRM_TAG"
        private const val PASS_RECOVERY_ERROR_ALREADY_REGISTERED_TAG = "PASS_RECOVERY_ERROR_ALREADY_REGISTERED_TAG"
        private const val PASS_RESTORED_INFO_TAG = "PASS_RESTORED_INFO_TAG"
        private const val TAG_ALREADY_REGISTERED = "TAG_ALREADY_REGISTERED"
        private const val TAG_SHOW_SUPPORT = "TAG_SHOW_SUPPORT"
    }
}
