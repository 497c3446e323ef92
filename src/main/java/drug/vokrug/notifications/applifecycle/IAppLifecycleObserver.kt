package drug.vokrug.notifications.applifecycle

import drug.vokrug.notifications.AppState

import yl.h

interface IAppLifecycleObserver {
    /**
     * stateFlow emits changes; state is the latest value, never null.
     */
    val stateFlow: h<AppState>
    val state: AppState
}
