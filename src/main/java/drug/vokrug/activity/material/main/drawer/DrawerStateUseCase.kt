package drug.vokrug.activity.material.main.drawer

import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

/**
 * Whether the main screen's drawer is open. The main screen sets it; readers such as the VIP
 * widget in the drawer watch isDrawerOpenedFlow. Starts closed.
 */
@UserScope
class DrawerStateUseCase @Inject constructor() : IDestroyable {

    /**
     * A new reader gets the current value at once. The processor starts at closed.
     */
    private val drawerOpenedProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    /**
     * Each reader gets its own distinct filter, so a repeated equal value isn't passed on.
     */
    val isDrawerOpenedFlow: Flowable<Boolean>
        get() = drawerOpenedProcessor.distinctUntilChanged()

    fun setIDrawerOpened(isOpened: Boolean) {
        drawerOpenedProcessor.onNext(isOpened)
    }

    override fun destroy() {
        // On destroy readers see closed. The processor isn't completed, so their subscriptions
        // stay open.
        drawerOpenedProcessor.onNext(false)
    }
}
