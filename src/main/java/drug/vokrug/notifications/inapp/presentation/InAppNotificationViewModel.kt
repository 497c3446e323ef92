/*
 * Supplies the fragment with notification models one at a time. On creation, the delegates that
 * turn models into views are registered with the use cases. notificationFlow then passes through a
 * valve that starts open and closes after each model, buffering later ones until
 * showNextNotification reopens it. Each model that passes is paired with the delegate registered
 * for its runtime class.
 */
package drug.vokrug.notifications.inapp.presentation

import androidx.lifecycle.ViewModel
import drug.vokrug.dfm.IDynamicFeatureInstaller
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases
import drug.vokrug.notifications.inapp.domain.InAppBalance
import drug.vokrug.notifications.inapp.domain.InAppGames
import drug.vokrug.notifications.inapp.domain.InAppModel
import drug.vokrug.notifications.inapp.domain.InAppNotificationDelegate
import drug.vokrug.notifications.inapp.presentation.delegates.BalanceDelegate
import drug.vokrug.notifications.inapp.presentation.delegates.GameInstalledDelegate
import javax.inject.Inject
import hu.akarnokd.rxjava2.operators.ObservableTransformers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Flowable
import io.reactivex.Observable

class InAppNotificationViewModel @Inject constructor(
        private val useCases: IInAppNotificationsUseCases,
        private val balanceDelegate: BalanceDelegate,
        private val gameInstalledDelegate: GameInstalledDelegate,
        private val gameUseCases: IGamesUseCases,
        private val dynamicFeatureInstaller: IDynamicFeatureInstaller,
) : ViewModel(), IInnAppNotificationViewModel {

    // Gates the notification flow: closed after each shown notification until the next one is requested
    private val valveSource : PublishSubject<Boolean>
    init {
        addBalanceDelegate()
        // The games delegate is registered only when games are available and the casino feature
        // module is not yet installed.
        addGamesDelegateIfNeed()
        valveSource = PublishSubject.create()
    }

    private fun addBalanceDelegate() {
        useCases.addNotificationDelegate(InAppBalance::class, balanceDelegate)
    }

    private fun addGamesDelegateIfNeed() {
        if (gameUseCases.isGamesAvailable() &&
            !dynamicFeatureInstaller.isInstalled("casino", "drug.vokrug.games.CasinoLauncher")) {
            useCases.addNotificationDelegate(InAppGames::class, gameInstalledDelegate)
        }
    }

    override fun getViewState() : Observable<InAppNotificationViewState> =
        useCases.notificationFlow()
                .compose(ObservableTransformers.valve<InAppModel>(valveSource, true, Flowable.bufferSize()))
                .doOnNext(::onModelEmitted)
                .map(::createViewState)

    private fun onModelEmitted(model: InAppModel) {
        // Closing the valve on every emission is what limits the screen to one notification until
        // the fragment asks for the next.
        valveSource.onNext(false)
    }

    private fun createViewState(data: InAppModel) : InAppNotificationViewState {
        // The lookup uses the model's runtime class. A model with no registered delegate throws at
        // the null assertion, and the error reaches the fragment's error handler.
        val delegate = useCases.getNotificationDelegate(data::class)!! as InAppNotificationDelegate<InAppModel>
        return InAppNotificationViewState(data, delegate)
    }

    override fun showNextNotification() {
        valveSource.onNext(true)
    }

    override fun stopShowNotification() {
        valveSource.onNext(false)
    }
}
