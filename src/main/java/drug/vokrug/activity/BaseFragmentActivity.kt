/*
 * Provides the base behaviour for the app's activities: it republishes lifecycle events, activity
 * results and permission results as Rx streams, reports screen enter and exit to statistics, and
 * shows server announcements while resumed. Events are pushed into PublishProcessors in the
 * lifecycle callbacks, and those processors are completed in onDestroy. Subscriptions follow two
 * scopes: onStartSubscriptions is cleared in onStop and refilled on each onStart, and
 * onCreateSubscriptions lasts until onDestroy. The activity registers as a message listener in
 * onResume and unregisters in onPause, so announcements arrive only while it is in the foreground.
 */
package drug.vokrug.activity

import android.app.ActivityManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Menu
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lannetia.anrdetector.IAnrDetector
import drug.vokrug.ActivityLifecycle
import drug.vokrug.ActivityPermissionResult
import drug.vokrug.ActivityResult
import drug.vokrug.IRxActivity
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.objects.system.MessagesUpdates
import drug.vokrug.permissions.PermissionsManager
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.stats.Statistics
import drug.vokrug.system.IMessageListener
import drug.vokrug.uikit.ViewServer
import drug.vokrug.uikit.navigation.IIntentResultProvider
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.TestsUtils
import drug.vokrug.utils.Utils

abstract class BaseFragmentActivity : AppCompatActivity(), IRxActivity, IMessageListener, IIntentResultProvider {

    open fun pageName(): String {
        // Strips every "Activity" from the class name, so "ProfileActivity" becomes "Profile" and
        // "ActivityLogActivity" becomes "Log".
        return Regex("Activity").replace(javaClass.simpleName, "")
    }

    /**
     * Разрешает появление анонсов
     */
    open val allowAnnouncements: Boolean = true

    /**
     * ViewServer window registration in onCreate, onResume and onDestroy happens only when this is
     * true.
     */
    private var developer = false
    /**
     * Set to true only at the end of onDestroy, and never reset.
     */
    var isDestroyedSupport = false
        private set
    /**
     * Becomes true in onStop and false again in onStart.
     */
    var isStoppedSupport = false
        private set

    @JvmField
    protected var onStartSubscriptions = io.reactivex.disposables.CompositeDisposable()
    @JvmField
    var onCreateSubscriptions = io.reactivex.disposables.CompositeDisposable()

    /**
     * These processors do not replay events, so subscribers see only what is emitted after they
     * subscribe.
     */
    private val activityLifecycle: io.reactivex.processors.PublishProcessor<ActivityLifecycle> = io.reactivex.processors.PublishProcessor.create()
    private val activityResult: io.reactivex.processors.PublishProcessor<ActivityResult> = io.reactivex.processors.PublishProcessor.create()
    private val activityPermissionResult: io.reactivex.processors.PublishProcessor<ActivityPermissionResult> = io.reactivex.processors.PublishProcessor.create()
    private val anrDetector: IAnrDetector? = Components.getAnrDetectorNullable()

    override val rxActivityLifecycle: io.reactivex.Flowable<ActivityLifecycle> get() = activityLifecycle
    override val rxActivityResult: io.reactivex.Flowable<ActivityResult> get() = activityResult
    override val rxActivityPermissionResult: io.reactivex.Flowable<ActivityPermissionResult> get() = activityPermissionResult
    /**
     * Backed by the same processor as rxActivityResult, so both streams carry identical events.
     */
    override val resultFlow: io.reactivex.Flowable<ActivityResult> get() = activityResult

    fun getAnrDetector(): IAnrDetector? { return anrDetector }

    private fun setupTaskDescription() {
        // Sets the title, icon and colour shown for this task in the recent apps list.
        setTaskDescription(ActivityManager.TaskDescription(L10n.localize("app_title"),
                BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher),
                ContextCompat.getColor(this, R.color.dgvg_main_dark)))
    }

    companion object {
        const val EXTRA_USER_ID = "userId"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResult.onNext(ActivityResult(requestCode, resultCode, data))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creation is tracked only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            Statistics.trackActivityOnCreate(this)
        }

        activityLifecycle.onNext(ActivityLifecycle.CREATE)

        if (developer) {
            ViewServer.get(this).addWindow(this)
        }

        setupTaskDescription()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // Subclasses inflate through the hook first, then every item in the menu is localized,
        // whatever inflated it.
        val result = onCreateLocalizedOptionsMenu(menu)
        Utils.localize(menu)
        return result
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        // DESTROY is emitted before the processor completes, so subscribers receive it; after
        // onComplete, further events are dropped.
        activityLifecycle.onNext(ActivityLifecycle.DESTROY)
        activityLifecycle.onComplete()
        onCreateSubscriptions.dispose()
        activityResult.onComplete()
        activityPermissionResult.onComplete()
        if (developer) {
            ViewServer.get(this).removeWindow(this)
        }
        isDestroyedSupport = true
        // The destroy statistic is counted only when the activity is really finishing, not when it
        // is destroyed for recreation.
        if (isFinishing) {
            Statistics.trackActivityOnDestroy()
        }
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        activityLifecycle.onNext(ActivityLifecycle.PAUSE)
        Statistics.trackExit(this)
        // Unregistering here pairs with registration in onResume, so showMessages is only called
        // while the activity is resumed.
        Components.getClientCore().removeMessageListener(this)
    }

    //-------------------------
    // Permissions
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permissions manager is updated before subscribers are notified.
        PermissionsManager.onPermissionRequestResult(permissions, grantResults)
        activityPermissionResult.onNext(ActivityPermissionResult(requestCode, permissions.toList(), grantResults.toList()))
    }
    //-------------------------

    @CallSuper
    override fun onResume() {
        super.onResume()
        activityLifecycle.onNext(ActivityLifecycle.RESUME)
        Statistics.trackEnter(this)
        Components.getClientCore().addMessageListener(this)
        CrashCollector.setString("activity", this.javaClass.simpleName)

        if (developer) {
            ViewServer.get(this).setFocusedWindow(this)
        }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        activityLifecycle.onNext(ActivityLifecycle.START)
        isStoppedSupport = false
        // Subscribes again on every start, because onStop clears the previous subscription.
        startListenConnectionState()
        anrDetector?.start()
    }

    @CallSuper
    override fun onStop() {
        // Connection and other start-scoped subscriptions are dropped before super.onStop, so none
        // of them runs once the activity is stopped.
        onStartSubscriptions.clear()
        super.onStop()
        activityLifecycle.onNext(ActivityLifecycle.STOP)
        isStoppedSupport = true
        anrDetector?.stop()
    }

    //----------------------------------------------------------------------------------------------
    // Announcements
    open fun onCreateLocalizedOptionsMenu(menu: Menu?): Boolean {
        return true
    }

    override fun showMessages(updates: MessagesUpdates): Boolean {
        // Dialogs are skipped in tests or when a subclass disables announcements, but true is
        // returned either way; entries with a null type are ignored.
        if (!TestsUtils.isTest() && allowAnnouncements) {
            val messages = updates.messages
            messages.keys.filterNotNull().forEach { type ->
                DialogBuilder.showDialog(type, messages[type], this)
            }
        }
        return true
    }

    open fun startListenConnectionState() {
        Components.getAppClientComponent().clientComponent.connectionStateObservable
            .subscribeWithLogError { state ->
                // closes the screen when the connection was aborted
                if (state == ClientComponent.ConnectionState.ABORTED_CONNECTOR || state == ClientComponent.ConnectionState.ABORTED_PROD) {
                    // The state may arrive on another thread, and finishing the screen has to
                    // happen on the main thread.
                    runOnUiThread {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }
            .storeToComposite(onStartSubscriptions)
    }

    @JvmOverloads
    fun pushFragment(@IdRes root: Int, f: Fragment, tag: String? = null) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(root, f)
        tag?.let { transaction.addToBackStack(it) }
        transaction.commit()
    }
}
