/*
 * Read-only view of the app state, as a stream of changes and as its current value.
 */
package drug.vokrug.notifications.applifecycle

import drug.vokrug.notifications.AppState

import io.reactivex.Flowable

interface IAppLifecycleObserver {
    val stateFlow: Flowable<AppState>
    val state: AppState
}
