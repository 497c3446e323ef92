/*
 * Relays navigation commands from whoever calls navigate to every subscriber of commandFlow,
 * through one hot PublishProcessor held by the ViewModel.
 */
package drug.vokrug.uikit.navigation

import androidx.lifecycle.ViewModel
import io.reactivex.processors.PublishProcessor
import io.reactivex.Flowable

class CommandNavigatorViewModel : ViewModel(), ICommandNavigator, INavigationCommandProvider {

    /**
     * Hot and unbuffered, so a subscriber only receives commands emitted after it subscribes.
     */
    private val navigationCommandsProcessor: PublishProcessor<NavigationCommand> =
        PublishProcessor.create<NavigationCommand>()

    override val commandFlow: Flowable<NavigationCommand>
        get() = navigationCommandsProcessor

    override fun navigate(command: NavigationCommand) {
        navigationCommandsProcessor.onNext(command)
    }

    /**
     * Completing the processor ends every commandFlow subscription when the ViewModel is cleared.
     */
    override fun onCleared() {
        navigationCommandsProcessor.onComplete()
    }
}
