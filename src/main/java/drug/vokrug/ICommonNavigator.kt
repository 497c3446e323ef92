/*
 * Declares app-wide navigation: toasts, store and site links, permission notices, FAQ and info
 * screens, and input, media, option and confirmation dialogs that report back through RxJava
 * streams. Most of those dialogs come in show and get...Result pairs whose matching parameters are
 * the activity or FragmentManager plus a tag, with the same result type on both sides. Edit-text,
 * media and option pickers take an activity, while confirmation dialogs take a FragmentManager.
 */
package drug.vokrug

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Flowable
import io.reactivex.Maybe

interface ICommonNavigator {
    fun showToast(l10nKey: String)
    fun showAppInMarket(context: Context)
    /**
     * A Boolean a caller can check before choosing between showAppInMarket and
     * downloadAppFromSite.
     */
    fun marketAvailable(context: Context): Boolean
    /**
     * Opens the app's site, where the app can be downloaded without a store.
     */
    fun downloadAppFromSite(context: Context)

    /**
     * Returns a new String; Kotlin strings are immutable, so the passed link itself is left as it
     * was.
     */
    fun generateLinkWithUserInfo(link: String): String

    /**
     * Like showToast, caption and text are passed as keys rather than display text, and nothing is
     * returned, so the caller gets no result back.
     */
    fun checkPermanentBlockNotification(
            activity: FragmentActivity,
            captionL10nKey: String,
            textL10nKey: String,
            permission: String)

    /**
     * Unlike showEditTextUi, the return type is nullable here, so callers must handle a null
     * Flowable as well as the Pair of text and Boolean it emits.
     */
    fun getEditTextUiResult(activity: FragmentActivity?, tag: String?): Flowable<Pair<String, Boolean>>?

    fun showEditTextUi(activity: FragmentActivity?,
                       tag: String?,
                       title: String?,
                       text: String?,
                       hint: String?,
                       minLength: Int,
                       maxLength: Int,
                       inputParams: InputParams,
                       whiteList: HashSet<Int>,
                       maxLines: Int,
                       useEmoji: Boolean,
                       useLimit: Boolean): Flowable<Pair<String, Boolean>>

    /**
     * Both this and getSelectMediaUiResult may return null instead of a Maybe, so callers must
     * check before subscribing; tag is non-null here, unlike in the edit-text pair.
     */
    fun showSelectMediaUi(activity: FragmentActivity?,
                          tag: String,
                          title: String,
                          subtitle: String,
                          selectionLimitMin: Int,
                          selectionLimitMax: Int): Maybe<List<Uri>>?

    fun getSelectMediaUiResult(activity: FragmentActivity?, tag: String): Maybe<List<Uri>>?

    /**
     * Shows [options] under [title]; emits the id of the chosen option, or completes if none is
     * chosen.
     */
    fun showSelectOptionUi(activity: FragmentActivity?, tag: String, title: String, options: Array<ChoiceOption>): Maybe<Long>

    /**
     * The choice of the option sheet shown under the same tag; empty when no such sheet is shown.
     */
    fun getSelectOptionUiResult(activity: FragmentActivity?, tag: String): Maybe<Long>

    fun showFaq(activity: FragmentActivity, title: String, link: String)

    /**
     * Returns Unit, so unlike the confirm dialogs it reports no choice; only text has a default,
     * while positiveText and caption must be passed even when they are null.
     */
    fun showInfoUi(activity: FragmentActivity, positiveText: CharSequence?, caption: CharSequence?, text: CharSequence? = null)

    /**
     * Every text parameter has a default, so a call may pass only fragmentManager and tag; the
     * result type matches getConfirmUiResult.
     */
    fun showConfirmInfoUi(fragmentManager: FragmentManager,
                          tag: String,
                          okButtonText: String = "",
                          text: String = "",
                          caption: String = "",
                          cancelable: Boolean = true): Maybe<Boolean>

    /**
     * Adds negativeText and a style over showConfirmInfoUi; style defaults to HORIZONTAL_ACTIONS.
     */
    fun showConfirmUi(fragmentManager: FragmentManager,
                      tag: String,
                      positiveText: String = "",
                      negativeText: String = "",
                      text: String = "",
                      caption: String = "",
                      style: ConfirmUiStyle = ConfirmUiStyle.HORIZONTAL_ACTIONS,
                      cancelable: Boolean = true): Maybe<Boolean>

    /**
     * Takes an optionText besides the two button texts and returns a Pair of Booleans instead of
     * one; it has no style parameter.
     */
    fun showConfirmUiWithOption(fragmentManager: FragmentManager,
                                tag: String,
                                positiveText: String = "",
                                negativeText: String = "",
                                text: String = "",
                                optionText: String = "",
                                caption: String = "",
                                cancelable: Boolean = true): Maybe<Pair<Boolean, Boolean>>

    /**
     * Takes the FragmentManager and tag that the matching show call took and returns the same
     * result type.
     */
    fun getConfirmUiResult(fragmentManager: FragmentManager, tag: String): Maybe<Boolean>
    fun getConfirmUiWithOptionResult(fragmentManager: FragmentManager, tag: String): Maybe<Pair<Boolean, Boolean>>

    /**
     * Only showConfirmUi takes this style; the other confirm dialogs have no such parameter.
     */
    enum class ConfirmUiStyle {
        HORIZONTAL_ACTIONS,
        VERTICAL_ACTIONS
    }
}
