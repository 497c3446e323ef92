/*
 * Runs the phone-number change flow on screen. It shows the first change-phone fragment, then
 * follows two state streams from the change-phone use cases: one for requesting the change and one
 * for applying the code. Each error state is recorded as a statistic and shown in a tagged dialog,
 * whose answer goes back a step, closes the activity or does nothing. A successful apply fetches
 * the new full phone, opens the completion screen and closes this one.
 */
package drug.vokrug.activity.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.auth.domain.ApplyPhoneChangeState
import drug.vokrug.auth.domain.ChangePhoneState
import drug.vokrug.auth.domain.IChangePhoneUseCases
import drug.vokrug.dagger.ActivityComponentsManager
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.subscribeDefault
import drug.vokrug.subscribeWithLogError
import io.sellmair.disposer.disposers
import io.sellmair.disposer.disposeBy

class ChangePhoneActivity : AuthActivity() {

    /**
     * This is read in onStart, so it must be assigned before then; reading an unset lateinit
     * property throws.
     */
    lateinit var changePhoneUseCases: IChangePhoneUseCases

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is invoked through the component manager
        if (ActivityComponentsManager.instance.initAuthComponent(this, savedInstanceState, { super.onCreate(it) }) != null) {
            // This setup runs only when the component manager returns non-null.
            setEnterIfLoggedIn(false)
            supportActionBar?.apply {
                setHomeButtonEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(true)
                setDisplayUseLogoEnabled(false)
                setIcon(android.R.color.transparent)
            }
            // The first fragment is pushed only on a fresh start. After recreation the fragment
            // manager restores the existing fragments, and pushing again would stack a duplicate.
            savedInstanceState ?: gotoFragment(AuthFragmentChangePhone.getFragment(null))
        }
    }

    override fun onStart() {
        super.onStart()
        // Dialog results are observed by tag on every start. A dialog that outlived a stop or a
        // recreation still triggers its back or finish action when answered.
        commonNavigator.getConfirmUiResult(supportFragmentManager, TAG_BACK_ON_OK)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWithLogError(::backOnDialogConfirm)
                .disposeBy(lifecycle.disposers.onStop)

        commonNavigator.getConfirmUiResult(supportFragmentManager, TAG_FINISH_ON_OK)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWithLogError(::finishOnDialogConfirm)
                .disposeBy(lifecycle.disposers.onStop)

        // Both state streams are subscribed on the IO scheduler and handled on the UI scheduler.
        // All subscriptions made here are released in onStop and made again on the next start.
        changePhoneUseCases.getPhoneChangeStateFlow()
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault(::onPhoneChangeStateChanged)
                .disposeBy(lifecycle.disposers.onStop)

        changePhoneUseCases.getApplyPhoneChangeStateFlow()
                .subscribeOnIO()
                .observeOn(UIScheduler)
                .subscribeDefault(::onApplyStateChanged)
                .disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * SUCCESS and WAIT_FOR_CODE need no action here, and every other state opens an error dialog.
     * For example, ERROR_ATTEMPTS_LIMIT_PER_DAY records "limit_exceed" and its answer closes the
     * activity. ERROR_NEW_PHONE_WRONG_FORMAT records "wrong_new_cell" and its answer goes back.
     */
    private fun onPhoneChangeStateChanged(state: ChangePhoneState) {
        when (state) {
            ChangePhoneState.SUCCESS -> { /*nothing to do*/
            }
            ChangePhoneState.TIMEOUT,
            ChangePhoneState.ERROR ->
                showPassError("timeout", TAG_FINISH_ON_OK,
                        "change_number_error_accept",
                        ::finishAfterPhoneError)
            ChangePhoneState.ERROR_NEW_PHONE_IS_OCCUPIED ->
                showPassError("already_registered", TAG_BACK_ON_OK,
                        "change_number_error_occupied",
                        ::backAfterPhoneLimit)
            ChangePhoneState.ERROR_ATTEMPTS_LIMIT_PER_DAY,
            ChangePhoneState.ERROR_ATTEMPTS_LIMIT_PER_MONTH ->
                showPassError("limit_exceed", TAG_FINISH_ON_OK,
                        "change_number_error_attempts_limit",
                        ::finishAfterPhoneDismiss)
            ChangePhoneState.ERROR_NEW_PHONE_WRONG_FORMAT ->
                showPassError("wrong_new_cell", TAG_BACK_ON_OK,
                        "mt_confirm_failed_wrong_number",
                        ::backAfterPhoneWrongCode)
            ChangePhoneState.ERROR_CURRENT_CELL_IS_NOT_BELONG_TO_USER ->
                showPassError("wrong_current_cell", TAG_BACK_ON_OK,
                        "change_number_error_current_number",
                        ::backAfterPhoneError)
            ChangePhoneState.ERROR_NOT_ALLOWED_FOR_THE_REGION ->
                showPassError("region_blocked", TAG_FINISH_ON_OK,
                        "change_number_blocked_for_region",
                        ::finishAfterApplyDismiss)
            ChangePhoneState.WAIT_FOR_CODE -> { /*nothing to do*/
            }
        }
    }

    /**
     * Records the failure under statKey, then shows a dialog with the localized "error" title, the
     * localized textKey message and the localized "ok" label. The dialog's Boolean result goes to
     * consumer. With no consumer, the dialog only closes.
     */
    private fun showPassError(statKey: String,
                              tag: String,
                              textKey: String,
                              consumer: ((dismissed: Boolean) -> Unit)? = null) {
        UnifyStatistics.clientRequestPassFail(statKey)
        commonNavigator.showConfirmInfoUi(supportFragmentManager, tag,
                L10n.localize("ok"),
                L10n.localize(textKey),
                L10n.localize("error"))
                .subscribeWithLogError { consumer?.invoke(it) }
                .disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * Only ERROR_WRONG_CODE passes no consumer, so after that dialog the activity stays where it
     * is and another code can be tried.
     */
    private fun onApplyStateChanged(state: ApplyPhoneChangeState) {
        when (state) {
            ApplyPhoneChangeState.SUCCESS -> {
                // This is disposed on onDestroy rather than onStop, so the lookup of the new
                // number is not cancelled if the activity stops before it arrives.
                changePhoneUseCases.getNewFullPhoneFlow()
                        .subscribeOnIO()
                        .observeOn(UIScheduler)
                        .subscribeDefault(::openChangePhoneComplete)
                        .disposeBy(lifecycle.disposers.onDestroy)
            }
            ApplyPhoneChangeState.TIMEOUT,
            ApplyPhoneChangeState.ERROR ->
                showPassError("timeout", TAG_FINISH_ON_OK,
                        "change_number_error_accept",
                        ::finishAfterStateAck)
            ApplyPhoneChangeState.ERROR_OLD_CODE_OR_NOT_EXIST ->
                showPassError("no_longer_valid", TAG_FINISH_ON_OK,
                        "change_number_error_pass_expired",
                        ::finishAfterApplyError)
            ApplyPhoneChangeState.ERROR_NEW_PHONE_IS_OCCUPIED ->
                showPassError("already_registered", TAG_BACK_ON_OK,
                        "change_number_error_occupied",
                        ::backAfterApplyError)
            ApplyPhoneChangeState.ERROR_WRONG_CODE ->
                showPassError("wrong_code", TAG_STAY_ON_OK,
                        "change_number_error_code")
        }
    }

    /**
     * Closing this activity after starting the completion screen keeps back navigation from
     * returning to the finished flow.
     */
    private fun openChangePhoneComplete(newFullPhone: String) {
        ChangePhoneCompleteActivity.start(this, newFullPhone)
        finish()
    }

    /**
     * Every dialog consumer ignores its Boolean, so dismissing and confirming lead to the same
     * action. These four delegate to onBackPressed.
     */
    private fun backAfterPhoneError(@Suppress("UNUSED_PARAMETER") any: Boolean) = onBackPressed()
    private fun backAfterPhoneLimit(@Suppress("UNUSED_PARAMETER") any: Boolean) = onBackPressed()
    private fun backAfterPhoneWrongCode(@Suppress("UNUSED_PARAMETER") any: Boolean) = onBackPressed()
    private fun backAfterApplyError(@Suppress("UNUSED_PARAMETER") any: Boolean) = onBackPressed()

    /**
     * These close the activity whatever the dialog result was.
     */
    private fun finishAfterStateAck(@Suppress("UNUSED_PARAMETER") any: Boolean) = finish()
    private fun finishAfterPhoneError(@Suppress("UNUSED_PARAMETER") any: Boolean) = finish()
    private fun finishAfterPhoneDismiss(@Suppress("UNUSED_PARAMETER") any: Boolean) = finish()
    private fun finishAfterApplyError(@Suppress("UNUSED_PARAMETER") any: Boolean) = finish()
    private fun finishAfterApplyDismiss(@Suppress("UNUSED_PARAMETER") any: Boolean) = finish()
    private fun finishOnDialogConfirm(@Suppress("UNUSED_PARAMETER") any: Boolean) = finish()
    private fun backOnDialogConfirm(@Suppress("UNUSED_PARAMETER") any: Boolean) = onBackPressed()

    /**
     * Leaving the auth flow closes the activity. The fragment and the stats builder are not used.
     */
    override fun onExitFromAuth(fragment: Fragment?, stats: StringBuilder) {
        finish()
    }

    /**
     * The up arrow enabled in onCreate reports android.R.id.home. It and the title both close the
     * activity, and other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val result = when (item.itemId) {
            android.R.id.title, android.R.id.home -> {
                finish()
                true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
        return result
    }

    companion object {

        /**
         * The tag passed to showPassError must match its consumer's action, back, finish or none,
         * so a restored dialog leads to the same result as the original.
         */
        private const val TAG_BACK_ON_OK = "TAG_BACK_ON_OK"
        private const val TAG_FINISH_ON_OK = "TAG_FINISH_ON_OK"
        private const val TAG_STAY_ON_OK = "TAG_STAY_ON_OK"

        /**
         * The intent carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangePhoneActivity::class.java))
        }
    }
}
