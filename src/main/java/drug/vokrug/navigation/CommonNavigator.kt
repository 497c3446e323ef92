/*
 * Routes common UI requests (confirm dialogs, bottom sheets, toasts, external links and the app
 * store page) to concrete dialog and sheet classes and hands back their answers as Rx streams.
 * Each show method creates a dialog or sheet, shows it under a caller-given tag and returns that
 * component's result stream; the matching get method later looks the same tag up in a
 * FragmentManager to get the stream again. The store path builds one intent from config and
 * distribution flavor, checks that something can open it, then starts it. Permission handling
 * shows a settings prompt and records each state change through PermissionsManager.
 */
package drug.vokrug.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Html
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import drug.vokrug.ChoiceOption
import drug.vokrug.ICommonNavigator
import drug.vokrug.InputParams
import drug.vokrug.DistributionFlavor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.catchThrowable
import drug.vokrug.getDistributionFlavor
import drug.vokrug.link.openExternalLink
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.settings.ISystemSettingsNavigator
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.ChooseMediaBottomSheet
import drug.vokrug.uikit.bottomsheet.chooseoption.ChooseOptionBottomSheet
import drug.vokrug.uikit.bottomsheet.edittext.TextEditBottomSheet
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.dialog.ConfirmDialogVertical
import drug.vokrug.uikit.dialog.ConfirmDialogWithOptionalAction
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.FaqLinkHelper
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Holds the system-settings navigator, used only by the permission prompt, and the config use
 * cases, read only for the store package name.
 */
@ApplicationScope
class CommonNavigator(private val systemSettingsNavigator: ISystemSettingsNavigator, private val configUseCases: IConfigUseCases) : ICommonNavigator {

    private fun getMarketIntent(currentContext: Context): Intent {
        var packageName = configUseCases.getString(Config.PACKAGE_NAME)
        if (packageName.isEmpty()) {
            packageName = currentContext.packageName
        }
        val url = when (getDistributionFlavor("market")) {
            DistributionFlavor.HUAWEI -> "appmarket://details?id=$packageName"
            DistributionFlavor.XMSTORE -> "mimarket://details?id=$packageName"
            else -> "market://details?id=$packageName"
        }
        val uri = Uri.parse(url)
        return Intent(Intent.ACTION_VIEW, uri)
    }

    /**
     * Does nothing when the system says a rationale should be shown. Otherwise three states are
     * tracked in order: PERMANENT_BLOCK before the dialog, SHOW_UNBLOCK_REQUEST right after show()
     * is called, and CANCEL_UNBLOCK only if the user taps the negative button.
     */
    override fun checkPermanentBlockNotification(activity: FragmentActivity, captionL10nKey: String, textL10nKey: String, permission: String) {
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            //Это означает, что данное разрешение запрашивается впервые ИЛИ
            //пользователь поставил галочку "Больше не показывать". На этом фоне
            //возможный запрос на разрешение производиться не будет. Взамен пользователю будет
            //предложено включить разрешение в настройках телефона

            PermissionsManager.trackPermissionState(permission, PermissionsManager.State.PERMANENT_BLOCK)

            // The text key is parsed as HTML and turned back into a plain string, so markup in the
            // localized text is stripped rather than styled.
            ConfirmDialogVertical()
                    .setCaption(L10n.localize(captionL10nKey))
                    .setText(Html.fromHtml(L10n.localize(textL10nKey)).toString())
                    .setPositiveText(L10n.localize("permission_open_settings"))
                    .setNegativeText(L10n.localize("later"))
                    .setPositiveAction { systemSettingsNavigator.showApplicationSettings(activity) }
                    .setNegativeAction { PermissionsManager.trackPermissionState(permission, PermissionsManager.State.CANCEL_UNBLOCK) }
                    .show(activity)

            PermissionsManager.trackPermissionState(permission, PermissionsManager.State.SHOW_UNBLOCK_REQUEST)
        }
    }

    override fun generateLinkWithUserInfo(link: String) = FaqLinkHelper.generateFaqLink(link)

    /**
     * Falls back to MaybeEmpty.INSTANCE when nothing is registered under the tag or the fragment is not a
     * ConfirmDialog.
     */
    override fun getConfirmUiResult(fragmentManager: FragmentManager, tag: String): Maybe<Boolean> = (fragmentManager.findFragmentByTag(tag) as? ConfirmDialog)?.result
            ?: Maybe.empty()

    /**
     * Same lookup as getConfirmUiResult, for the dialog that also carries an optional
     * checkbox-style answer; a missing or differently typed fragment gives an empty Maybe.
     */
    override fun getConfirmUiWithOptionResult(fragmentManager: FragmentManager, tag: String): Maybe<Pair<Boolean, Boolean>> = (fragmentManager.findFragmentByTag(tag) as? ConfirmDialogWithOptionalAction)?.getResultWithOption()
            ?: Maybe.empty()

    /**
     * Unlike the other get methods, this one returns null instead of an empty stream when the
     * activity is null, no fragment has the tag, or it is not a TextEditBottomSheet.
     */
    override fun getEditTextUiResult(activity: FragmentActivity?, tag: String?): Flowable<Pair<String, Boolean>>? = (activity?.supportFragmentManager?.findFragmentByTag(tag) as? TextEditBottomSheet)?.resultFlow

    /**
     * Returns null on the same misses as getEditTextUiResult. firstElement keeps only the first
     * list emitted, so the Maybe completes empty if the sheet emits nothing.
     */
    override fun getSelectMediaUiResult(activity: FragmentActivity?, tag: String): Maybe<List<Uri>>? = (activity?.supportFragmentManager?.findFragmentByTag(tag) as? ChooseMediaBottomSheet)?.getResult()
            // The sheet answers in Rx 3; this navigator answers in Rx 2.
            ?.let { Flowable.fromPublisher(it.toFlowable()).firstElement() }

    /**
     * True when at least one installed activity resolves the intent from getMarketIntent; no flags
     * are passed to the query.
     */
    override fun marketAvailable(context: Context): Boolean {
        val packageManager = context.packageManager
        val intent = getMarketIntent(context)
        val list = packageManager.queryIntentActivities(intent, 0)
        if (list.isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * Any throwable from the check or the launch is handled by catchThrowable, so a failed launch
     * does not propagate to the caller. With no store app present, a short toast for the "error"
     * key is shown instead.
     */
    override fun showAppInMarket(context: Context) {
        catchThrowable {
            if (!marketAvailable(context)) {
                showToast("error")
                return@catchThrowable
            }
            val intent = getMarketIntent(context)
            context.startActivity(intent)
        }
    }

    /**
     * Opens the site URL from string resources, also guarded by catchThrowable.
     */
    override fun downloadAppFromSite(context: Context) {
        catchThrowable {
            openExternalLink(context, context.getString(R.string.site_url))
        }
    }

    /**
     * Hides the negative button so the dialog offers only the OK action; cancelability is set
     * after show() is called.
     */
    override fun showConfirmInfoUi(fragmentManager: FragmentManager, tag: String, okButtonText: String, text: String, caption: String, cancelable: Boolean): Maybe<Boolean> {
        val dialog = ConfirmDialog()
        dialog.apply {
            setCaption(caption)
            setText(text)
            setPositiveText(okButtonText)
            setNegativeVisible(false)
            show(fragmentManager, tag)
            isCancelable = cancelable
            return result
        }
    }

    /**
     * The style picks horizontal or vertical button layout; both branches are configured through
     * the same setters and return the same result stream.
     */
    override fun showConfirmUi(fragmentManager: FragmentManager, tag: String, positiveText: String, negativeText: String, text: String, caption: String, style: ICommonNavigator.ConfirmUiStyle, cancelable: Boolean): Maybe<Boolean> {
        val dialog = when (style) {
            ICommonNavigator.ConfirmUiStyle.HORIZONTAL_ACTIONS -> ConfirmDialog()
            ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS -> ConfirmDialogVertical()
        }
        dialog.apply {
            setCaption(caption)
            setText(text)
            setPositiveText(positiveText)
            setNegativeText(negativeText)
            show(fragmentManager, tag)
            setCancelable(cancelable)
            return result
        }
    }

    /**
     * Returns the paired answer from getResultWithOption, the same stream that
     * getConfirmUiWithOptionResult finds later by tag.
     */
    override fun showConfirmUiWithOption(fragmentManager: FragmentManager, tag: String, positiveText: String, negativeText: String, text: String, optionText: String, caption: String, cancelable: Boolean): Maybe<Pair<Boolean, Boolean>> {
        val dialog = ConfirmDialogWithOptionalAction()
        dialog.apply {
            setCaption(caption)
            setText(text)
            setOptionalText(optionText)
            setPositiveText(positiveText)
            setNegativeText(negativeText)
            show(fragmentManager, tag)
            isCancelable = cancelable
            return getResultWithOption()
        }
    }

    /**
     * Returns the new sheet's resultFlow, the same stream getEditTextUiResult later finds under
     * this tag.
     */
    override fun showEditTextUi(activity: FragmentActivity?, tag: String?, title: String?, text: String?, hint: String?, minLength: Int, maxLength: Int, inputParams: InputParams, whiteList: HashSet<Int>, maxLines: Int, useEmoji: Boolean, useLimit: Boolean): Flowable<Pair<String, Boolean>> =
            TextEditBottomSheet.show(activity, tag, title, text, hint, minLength, maxLength, inputParams, whiteList, maxLines, useEmoji, useLimit).resultFlow

    /**
     * The link goes through generateLinkWithUserInfo, so the opened URL is the one FaqLinkHelper
     * builds from it.
     */
    override fun showFaq(activity: FragmentActivity, title: String, link: String) = openExternalLink(activity, generateLinkWithUserInfo(link))

    override fun showInfoUi(activity: FragmentActivity, positiveText: CharSequence?, caption: CharSequence?, text: CharSequence?) = ConfirmDialog.showTextWithOkButton(activity, positiveText, caption, text)

    override fun showSelectMediaUi(activity: FragmentActivity?, tag: String, title: String, subtitle: String, selectionLimitMin: Int, selectionLimitMax: Int): Maybe<List<Uri>> =
            ChooseMediaBottomSheet.show(activity, tag, title, subtitle, selectionLimitMax, selectionLimitMin).getResult()
                    .let { Flowable.fromPublisher(it.toFlowable()).firstElement() }

    /**
     * Emits the choice from the sheet as a Long; getSelectOptionUiResult reattaches to it by tag
     * and falls back to an empty Maybe.
     */
    override fun showSelectOptionUi(activity: FragmentActivity?, tag: String, title: String, options: Array<ChoiceOption>): Maybe<Long> =
            ChooseOptionBottomSheet.show(activity, tag, title, options).getResult()

    override fun getSelectOptionUiResult(activity: FragmentActivity?, tag: String): Maybe<Long> =
            (activity?.supportFragmentManager?.findFragmentByTag(tag) as? ChooseOptionBottomSheet)?.getResult() ?: Maybe.empty()

    /**
     * Takes a localization key, not display text; showAppInMarket relies on this for its error
     * toast.
     */
    override fun showToast(l10nKey: String) = DialogBuilder.showToastShort(l10nKey)
}
