/*
 * Drives on-demand module installs through the split-install manager and turns its session updates
 * into a progress stream per module. load checks whether the module is present, skips if a load is
 * already running, registers a status listener and then starts the request. The listener maps each
 * status of that module's session onto the module's BehaviorProcessor. The processor map and the
 * session-id map are shared by the listener, the install callbacks and the query methods. An error
 * or a cancel completes and drops the module's processor, so a later call starts a new one.
 */
package drug.vokrug.dfm

import android.app.Activity
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import drug.vokrug.ICommonNavigator
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.uikit.IResourcesProvider
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable
import java.util.concurrent.ConcurrentHashMap

@NetworkScope
class DynamicFeatureInstallerImpl(
    resourceProvider: IResourcesProvider,
    private val commonNavigator: ICommonNavigator
) : IDynamicFeatureInstaller {

    /**
     * Every install, cancel and confirmation call goes through this one manager, which is built
     * from the provider's context.
     */
    private val splitInstallManager = SplitInstallManagerFactory.create(resourceProvider.getContext())
    /**
     * Holds only the most recently created listener, and that is the one unregistered on a
     * terminal status.
     */
    private var listener: SplitInstallStateUpdatedListener? = null

    /**
     * One progress stream per module name; BehaviorProcessor replays its latest state to each new
     * subscriber.
     */
    private val moduleLoaderProcessor = ConcurrentHashMap<String, BehaviorProcessor<DynamicDeliveryProgress>>()
    /**
     * Session id per module, set only once startInstall succeeds and removed on cancel.
     */
    private val sessionIdsMap = hashMapOf<String, Int>()

    /**
     * Builds a listener bound to one module. The id check drops updates from other sessions.
     * Because the map holds no id until startInstall succeeds, it also drops any update that
     * arrives before then.
     */
    private fun createListener(
        module: String,
        processor: BehaviorProcessor<DynamicDeliveryProgress>
    ): SplitInstallStateUpdatedListener = SplitInstallStateUpdatedListener { state ->

        if (state.sessionId() == sessionIdsMap[module]) {
            when (state.status()) {
                // Failure ends the stream: Error is emitted, then the processor is completed and
                // removed, so the next load creates a fresh one.
                SplitInstallSessionStatus.FAILED,
                SplitInstallSessionStatus.UNKNOWN -> {
                    processor.onNext(DynamicDeliveryProgress.Error)
                    listener?.let { splitInstallManager.unregisterListener(it) }
                    moduleLoaderProcessor[module]?.onComplete()
                    moduleLoaderProcessor.remove(module)
                }
                // Transitional; the Canceled status that follows finishes the stream.
                SplitInstallSessionStatus.CANCELING -> Unit
                SplitInstallSessionStatus.PENDING -> processor.onNext(DynamicDeliveryProgress.Pending)
                SplitInstallSessionStatus.DOWNLOADING -> {
                    processor.onNext(
                        DynamicDeliveryProgress.Downloading(
                            state.totalBytesToDownload(),
                            state.bytesDownloaded()
                        )
                    )
                }
                // Both statuses map to Installing, so isLoading keeps returning true through this
                // step.
                SplitInstallSessionStatus.DOWNLOADED,
                SplitInstallSessionStatus.INSTALLING -> {
                    processor.onNext(DynamicDeliveryProgress.Installing)
                }
                // The session id is cleared first, so later updates for this session no longer
                // pass the id check.
                SplitInstallSessionStatus.CANCELED -> {
                    sessionIdsMap.remove(module)
                    processor.onNext(DynamicDeliveryProgress.Canceled)
                    listener?.let { splitInstallManager.unregisterListener(it) }
                    moduleLoaderProcessor[module]?.onComplete()
                    moduleLoaderProcessor.remove(module)
                }
                // Success completes the stream but leaves it in the map. A completed
                // BehaviorProcessor returns no value, so isLoading returns false for it.
                SplitInstallSessionStatus.INSTALLED -> {
                    processor.onNext(DynamicDeliveryProgress.Installed)
                    processor.onComplete()
                    commonNavigator.showToast("games_installed")
                    listener?.let { splitInstallManager.unregisterListener(it) }
                }
                // The session state is passed along so a subscriber can hand it to
                // startConfirmationDialogForResult.
                SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                    processor.onNext(DynamicDeliveryProgress.RequiresConfirmation(state))
                }
            }
        }
    }.also { listener = it }

    private fun getLoaderProcessor(moduleName: String): BehaviorProcessor<DynamicDeliveryProgress> {
        var processor = moduleLoaderProcessor.get(moduleName)
        if (processor == null) {
            processor = BehaviorProcessor.create()
            moduleLoaderProcessor[moduleName] = processor
        }
        return processor
    }

    private fun getRequestBuilder(moduleName: String): SplitInstallRequest {
        return if (moduleName == GAMES_MODULE_NAME) {
            SplitInstallRequest.newBuilder()
                .addModule(moduleName)
                .build()
        } else {
            SplitInstallRequest.newBuilder()
                .addModule(moduleName)
                .build()
        }
    }

    /**
     * Does nothing until startInstall has succeeded and stored a session id. The status updates
     * that follow reach the listener.
     */
    override fun cancelInstall(moduleName: String) {
        sessionIdsMap[moduleName]?.let { id ->
            splitInstallManager.cancelInstall(id)
        }
    }


    /**
     * Uses the same get-or-create as getLoaderProcessor, so a subscriber that arrives before load
     * gets the stream that load later feeds.
     */
    override fun getProgress(moduleName: String): Flowable<DynamicDeliveryProgress> {
        var processor = moduleLoaderProcessor[moduleName]
        if (processor == null) {
            processor = BehaviorProcessor.create()
            moduleLoaderProcessor[moduleName] = processor
        }
        return processor
    }

    override fun isInstalled(moduleName: String, anyClassNameFromModule: String): Boolean {
        // A module listed as installed answers first. Otherwise the class lookup finds code that
        // is already on the app's class loader.
        if (moduleName in splitInstallManager.installedModules) {
            return true
        }

        return try {
            // initialize is false, so the class is only located and its static initializers do not
            // run.
            Class.forName(anyClassNameFromModule, false, DynamicFeatureInstallerImpl::class.java.classLoader)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    override fun isLoading(moduleName: String): Boolean {
        // Null when the module has no processor or has emitted no state yet, which counts as not
        // loading.
        val state = moduleLoaderProcessor[moduleName]?.value
        return state is DynamicDeliveryProgress.Downloading ||
            state is DynamicDeliveryProgress.Pending ||
            state is DynamicDeliveryProgress.Installing
    }

    override fun load(moduleName: String, anyClassNameFromModule: String) {
        val processor = getLoaderProcessor(moduleName)
        // An installed module gets Installed and then completion on its stream, without any call
        // to the manager.
        if (isInstalled(moduleName, anyClassNameFromModule)) {
            processor.onNext(DynamicDeliveryProgress.Installed)
            processor.onComplete()
            return
        }

        // Prevents a second session and listener while Pending, Downloading or Installing is the
        // latest state.
        if (isLoading(moduleName)) return

        // The listener is registered before startInstall, so it misses no update from the new
        // session.
        val listener = createListener(moduleName, getLoaderProcessor(moduleName))
        splitInstallManager.registerListener(listener)

        val request = getRequestBuilder(moduleName)
        splitInstallManager.startInstall(request)
            .addOnSuccessListener { sessionId ->
                processor.onNext(DynamicDeliveryProgress.Pending)
                sessionIdsMap[moduleName] = sessionId
            }
            .addOnFailureListener { exception ->
                CrashCollector.logException(exception)
                // A start failure is logged and then takes the same end-of-stream path as a FAILED
                // status.
                processor.onNext(DynamicDeliveryProgress.Error)
                moduleLoaderProcessor[moduleName]?.onComplete()
                moduleLoaderProcessor.remove(moduleName)
            }
    }

    override fun startConfirmationDialogForResult(
        state: SplitInstallSessionState,
        activity: Activity,
        requestId: Int
    ): Boolean {
        // The activity later receives the dialog's result under requestId.
        return splitInstallManager.startConfirmationDialogForResult(
            state,
            activity,
            requestId
        )
    }
}
