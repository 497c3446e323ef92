/*
 * Shows the dialogs of the sign-in and registration flow and returns each user answer as an RxJava
 * Maybe<Boolean>. Most dialogs come in pairs: a show method opens a dialog through the common
 * navigator under a fixed fragment tag, and a matching get…Result method looks the dialog up by
 * that same tag, so a caller can subscribe to the answer again without opening the dialog anew.
 * Data the dialogs need (restored password, region, phone input, authorization config) is read
 * once with firstElement before the dialog opens. In the support dialogs, a negative answer also
 * opens the support chat.
 */
package com.lannetia.auth.presentation

import androidx.fragment.app.FragmentActivity

import com.lannetia.auth.data.AuthorizationConfig

import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.presentation.IAuthNavigator
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.messaging.chat.navigator.ISupportNavigator
import drug.vokrug.messaging.chat.navigator.SupportNavigationSource
import drug.vokrug.regions.data.RegionInfo
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction

import kotlin.reflect.safeCast

/**
 * Keeps no state of its own. A dialog is identified only by its tag in the activity's fragment
 * manager, so a show call and its result call must use the same activity's supportFragmentManager.
 */
class AuthNavigatorImpl(
        private val authUseCases: IAuthUseCases,
        private val configUseCases: IConfigUseCases,
        private val commonNavigator: ICommonNavigator,
        private val supportNavigator: ISupportNavigator,
        private val authStatUseCase: IAuthStatUseCase
) : IAuthNavigator {

    /**
     * Takes only the first config the flow emits. If the flow completes without emitting, the
     * Maybe is empty, and every caller built on flatMap completes without showing anything.
     */
    private fun getAuthConfig(): Maybe<AuthorizationConfig> = configUseCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java).firstElement()

    // A negative answer in the dialog means the user chose to contact support
    private fun onShowSupport(activity: FragmentActivity, maybe: Maybe<Boolean>): Maybe<Boolean> = maybe.doAfterSuccess {
        // doAfterSuccess runs only after the subscriber has received the answer, so support opens
        // after the caller handles false. An empty Maybe opens nothing.
        if (!it) {
            supportNavigator.showSupport(activity, SupportNavigationSource.Auth, true)
        }
    }

    /**
     * The first valid password is put into the localized text. The Maybe returned is the dialog's
     * own answer, which can later be read again through getPassRestoredInfoResult.
     */
    override fun showPassRestoredInfo(activity: FragmentActivity): Maybe<Boolean> =
            authUseCases.getValidPassFlow().firstElement().flatMap {
                commonNavigator.showConfirmInfoUi(
                        activity.supportFragmentManager,
                        PASS_RESTORED_INFO_TAG,
                        L10n.localize("auth_new_pass_action"),
                        L10n.localize("auth_new_pass_text", it))
            }

    override fun getPassRestoredInfoResult(activity: FragmentActivity): Maybe<Boolean> =
            commonNavigator.getConfirmUiResult(activity.supportFragmentManager, PASS_RESTORED_INFO_TAG)

    /**
     * Tracks the first validity value. If the number is valid, the step is tracked and the config
     * decides whether to ask; for example, showPhoneConfirmDialog = false emits true at once with
     * no dialog. If the number is invalid, an info dialog opens and false is emitted.
     */
    override fun confirmRegistration(activity: FragmentActivity): Maybe<Boolean> =
            authUseCases.isValidPhoneNumberFlow().firstElement().flatMap {
                if (it) {
                    // Reads the config synchronously instead of through getAuthConfig, and falls
                    // back to a default AuthorizationConfig when nothing is stored, so this path
                    // never stays empty because the config is missing.
                    val config = configUseCases.getJson(Config.AUTHORIZATION, AuthorizationConfig::class.java) ?: AuthorizationConfig()
                    authStatUseCase.trackRegOpenScreen("PhoneConfirmDialog", "NewAccount")
                    if (config.showPhoneConfirmDialog) {
                        confirmEnteredPhoneNumber(activity)
                    } else {
                        Maybe.just(true)
                    }
                } else {
                    commonNavigator.showInfoUi(
                            activity,
                            L10n.localize("ok"),
                            L10n.localize("error"),
                            L10n.localize("auth_enter_phone")
                    )
                    // Emitted at once, without waiting for the info dialog to be dismissed.
                    Maybe.just(false)
                }
            }

    /**
     * combineLatest emits only after both the region flow and the phone-input flow have produced a
     * value. firstElement then takes that first pair, so later edits do not reopen the dialog.
     */
    override fun confirmEnteredPhoneNumber(activity: FragmentActivity): Maybe<Boolean> =
            Flowable.combineLatest(
                    authUseCases.getCurrentRegionFlow(),
                    authUseCases.getCurrentPhoneInputFlow(),
                    BiFunction<RegionInfo, String, Pair<RegionInfo, String>>(::Pair)
            ).firstElement().flatMap { (region, inputPhoneNumber) ->
                val dialog = CellConfirmDialog()
                dialog.setCell(inputPhoneNumber)
                // The region prefix (with plus) is passed separately from the typed number, which
                // is shown as entered.
                dialog.setCode(region.phonePrefixWithPlus)
                dialog.setCaption(L10n.localize("confirm_cell_dialog_caption"))
                dialog.setText(L10n.localize("confirm_cell_dialog_info"))
                dialog.setPositiveText(L10n.localize("confirm_cell_dialog_yes"))
                dialog.setNegativeText(L10n.localize("confirm_cell_dialog_no"))
                dialog.show(activity.supportFragmentManager, PHONE_NUMBER_CONFIRM_TAG)
                // A new dialog is created on each call, and its result Maybe is handed straight to
                // the caller.
                dialog.result
            }

    /**
     * Registration confirmation reuses the phone-number dialog's tag. If confirmRegistration
     * skipped the dialog or the number was invalid, no fragment exists and this completes empty.
     */
    override fun getConfirmRegistrationResult(activity: FragmentActivity): Maybe<Boolean> =
            getEnteredPhoneNumberConfirmationResult(activity)

    /**
     * If no fragment has the tag, or it is not a CellConfirmDialog, safeCast yields null and an
     * empty Maybe is returned instead of null.
     */
    override fun getEnteredPhoneNumberConfirmationResult(activity: FragmentActivity): Maybe<Boolean> {
        val fragment = activity.supportFragmentManager.findFragmentByTag(PHONE_NUMBER_CONFIRM_TAG)
        var result = CellConfirmDialog::class.safeCast(fragment)?.result
        if (result == null) {
            result = Maybe.empty()
        }
        return result
    }

    override fun passRecoveryErrorConfirmRegistration(activity: FragmentActivity): Maybe<Boolean> =
            commonNavigator.showConfirmUi(
                    activity.supportFragmentManager,
                    PASS_RECOVERY_ERROR_ALREADY_REGISTERED_TAG,
                    L10n.localize("regestration_btn"),
                    L10n.localize("cancel"),
                    L10n.localize("auth_dialog_not_reg_title"),
                    L10n.localize("error")
            )

    override fun getRecoveryErrorConfirmRegistrationResult(activity: FragmentActivity): Maybe<Boolean> =
            commonNavigator.getConfirmUiResult(activity.supportFragmentManager, PASS_RECOVERY_ERROR_ALREADY_REGISTERED_TAG)

    /**
     * Opens the FAQ at the config's supportPageLink, then drops the value. If no config arrives,
     * it completes without opening anything.
     */
    override fun showSupport(activity: FragmentActivity): Completable =
            getAuthConfig().doOnSuccess { config ->
                commonNavigator.showFaq(activity, L10n.localize("support"), config.supportPageLink)
            }.ignoreElement()

    /**
     * The reason key is localized once, up front. config.showSupport chooses between a two-button
     * dialog that embeds the reason in a support prompt and an info-only dialog that shows the
     * reason alone. Both use TAG_SHOW_SUPPORT, so getShowSupportErrorInfoResult reads whichever is
     * open.
     */
    override fun showSupportErrorInfo(activity: FragmentActivity, reasonL10N: String): Maybe<Boolean> {
        val reasonText = L10n.localize(reasonL10N)
        val fragmentManager = activity.supportFragmentManager
        return getAuthConfig().flatMap { config ->
            if (config.showSupport) {
                onShowSupport(activity, commonNavigator.showConfirmUi(
                        fragmentManager,
                        TAG_SHOW_SUPPORT,
                        L10n.localize("ok"),
                        L10n.localize("chat_snack_to_support_action"),
                        L10n.localize("auth_error_support_or_social", reasonText),
                        L10n.localize("error"),
                        ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS,
                        true
                ))
            } else {
                // The statistics event is sent when this dialog opens, not when the user answers
                // it.
                UnifyStatistics.clientOpenSupport("AuthScreen", "support")
                commonNavigator.showConfirmInfoUi(
                        fragmentManager,
                        TAG_SHOW_SUPPORT,
                        L10n.localize("ok"),
                        reasonText,
                        L10n.localize("error")
                )
            }
        }
    }

    /**
     * The config value goes unused here, but the dialog still waits for the first config emission;
     * an empty config flow means no dialog. This shares TAG_SHOW_SUPPORT with
     * showSupportErrorInfo.
     */
    override fun showSupportWriteInfo(activity: FragmentActivity): Maybe<Boolean> =
            activity.supportFragmentManager.let {
                getAuthConfig().flatMap { config ->
                    onShowSupport(activity, commonNavigator.showConfirmUi(
                            it,
                            TAG_SHOW_SUPPORT,
                            L10n.localize("action_cancel"),
                            L10n.localize("action_continue"),
                            L10n.localize("contact_support_description"),
                            L10n.localize("contact_support"),
                            ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS,
                            true
                    ))
                }
            }

    /**
     * Also waits for the config. It then reapplies onShowSupport to the stored answer, so a false
     * answer read through this method opens support as well.
     */
    override fun getShowSupportErrorInfoResult(activity: FragmentActivity): Maybe<Boolean> =
            getAuthConfig().flatMap {
                onShowSupport(activity, commonNavigator.getConfirmUiResult(activity.supportFragmentManager, TAG_SHOW_SUPPORT))
            }

    override fun getConfirmDeviceVerificationResult(activity: FragmentActivity): Maybe<Boolean> =
            commonNavigator.getConfirmUiResult(activity.supportFragmentManager, TAG_DEVICE_VERIFICATION)

    /**
     * Uses its own tag, which getConfirmDeviceVerificationResult reads back.
     */
    override fun confirmDeviceVerification(activity: FragmentActivity): Maybe<Boolean> =
            commonNavigator.showConfirmUi(
                    activity.supportFragmentManager,
                    TAG_DEVICE_VERIFICATION,
                    L10n.localize("auth_login_confirm_verification"),
                    L10n.localize("cancel"),
                    L10n.localize("auth_login_need_verification_error"),
                    L10n.localize("auth_login_need_verification_error_title"),
                    ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS, false
            )

    /**
     * The yes and no labels map to the dialog's two actions. The answer can be read again later
     * through getAlreadyRegisteredChoiceResult.
     */
    override fun showAlreadyRegisteredChoice(activity: FragmentActivity): Maybe<Boolean> =
            commonNavigator.showConfirmUi(
                    activity.supportFragmentManager,
                    TAG_ALREADY_REGISTERED,
                    L10n.localize("auth_dialog_already_reg_yes"),
                    L10n.localize("auth_dialog_already_reg_no"),
                    L10n.localize("auth_dialog_already_reg_text"),
                    L10n.localize("auth_dialog_already_reg_title"),
                    ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS, false
            )

    override fun getAlreadyRegisteredChoiceResult(activity: FragmentActivity): Maybe<Boolean> =
            commonNavigator.getConfirmUiResult(activity.supportFragmentManager, TAG_ALREADY_REGISTERED)

    override fun showAgreement(title: String, link: String) {

    }

    /**
     * Each tag links a show method to its result lookup. The values must stay distinct, because
     * two dialogs under one tag would make the lookups return the wrong dialog's answer.
     */
    companion object {
        private const val TAG_DEVICE_VERIFICATION = "TAG_DEVICE_VERIFICATION"
        private const val TAG_SHOW_SUPPORT = "TAG_SHOW_SUPPORT"
        private const val TAG_ALREADY_REGISTERED = "TAG_ALREADY_REGISTERED"
        private const val PASS_RECOVERY_ERROR_ALREADY_REGISTERED_TAG = "PASS_RECOVERY_ERROR_ALREADY_REGISTERED_TAG"
        private const val PHONE_NUMBER_CONFIRM_TAG = "PHONE_NUMBER_CONFIRM_TAG"
        private const val PASS_RESTORED_INFO_TAG = "PASS_RESTORED_INFO_TAG"
    }
}
