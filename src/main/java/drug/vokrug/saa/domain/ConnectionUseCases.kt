/*
 * Keeps the client's server connection in step with the app's foreground and background state. On
 * construction it subscribes to the lifecycle state flow on the IO scheduler, skipping repeated
 * states, and passes each new state to handleConnection. Going to FOREGROUND reconnects if not
 * connected. Any other state except UNDEFINED starts a timer of the configured length, and the
 * connection is dropped only if the app is still in BACKGROUND when it fires. destroy disposes the
 * lifecycle subscription.
 */
package drug.vokrug.saa.domain

import io.reactivex.disposables.CompositeDisposable
import com.ralvilin.net.transport.ISocketAddress
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.notifications.AppState
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver
import drug.vokrug.runAfterDelay
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.server.data.ConnectionCleanerConfig
import drug.vokrug.subscribeWithLogError
import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

@NetworkScope
class ConnectionUseCases(
        private val clientComponent: ClientComponent,
        private val appLifecycleObserver: IAppLifecycleObserver,
        private val configUseCases: IConfigUseCases
) : IConnectionUseCases, IDestroyable {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Lazy, so the config is read once, on first use, and later config changes are not seen by
     * this instance.
     */
    private val connectionTimeoutSeconds: Long by lazy {
        configUseCases.getSafeJson(Config.CONNECT_CLEANER_V560, ConnectionCleanerConfig::class.java).connectionTimeoutSeconds
    }

    init {
        // With distinctUntilChanged, a flow of BACKGROUND, BACKGROUND starts only one timer.
        compositeDisposable.add(
                appLifecycleObserver.stateFlow
                        .subscribeOnIO()
                        .distinctUntilChanged()
                        .subscribeWithLogError(::handleConnection)
        )
    }

    fun handleConnection(appState: AppState) {
        when (appState) {
            AppState.UNDEFINED -> return
            AppState.FOREGROUND -> {
                // An existing connection is left alone, so foregrounding never forces a redundant
                // reconnect.
                if (!isConnected()) {
                    supportConnection()
                }
            }
            else -> {
                // Drops the connection if the app is still in background after the timeout
                runAfterDelay(connectionTimeoutSeconds, TimeUnit.SECONDS, Schedulers.newThread()) {
                    // State is read when the timer fires, not when it was scheduled: BACKGROUND,
                    // then FOREGROUND, then BACKGROUND again within the window still disconnects
                    // when the first timer expires.
                    if (appLifecycleObserver.state == AppState.BACKGROUND) {
                        killConnection()
                    }
                }
            }
        }
    }

    override val connectionState: Flowable<ClientComponent.ConnectionState>
        get() = clientComponent.connectionStateObservable

    override fun isConnected() = clientComponent.isConnected

    override fun killConnection() {
        // Support is switched off before disconnecting; supportConnection sets the flag back on
        // and then reconnects.
        clientComponent.setSupportConnection(false)
        clientComponent.disconnect()
    }

    override fun setAddresses(hosts: Array<ISocketAddress>) {
        clientComponent.setDefaultAddressList(hosts)
    }

    override fun supportConnection() {
        clientComponent.setSupportConnection(true)
        clientComponent.reconnect(true)
    }

    /**
     * Disposes only the lifecycle subscription added in init.
     */
    override fun destroy() {
        compositeDisposable.clear()
    }
}
