/*
 * Publishes, for the tab given by name, an alert text from the tabs-alert config, combined with a
 * counter state into NotificationData. onCreate starts a config subscription that pushes matching
 * alert text into a processor that starts empty. notificationData joins that processor with
 * counterStateFlow, which subclasses may override to supply live counts.
 * markAllNotificationsAsShown records the config version and clears the text. onDestroy ends the
 * subscription and completes the processor.
 */
package drug.vokrug.objects

import io.reactivex.disposables.CompositeDisposable
import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.material.main.TabsAlertConfig
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.objects.system.IDataDescriptorRxBased
import drug.vokrug.objects.system.NotificationData
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.system.component.UsersRepository
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

open class DefaultDataDescriptorRxBasedImpl(
    private val name: String,
    private val configUseCases: IConfigUseCases,
    private val preferencesUseCase: IPrefsUseCases,
    private val usersRepository: UsersRepository
) : IDataDescriptorRxBased {

    /**
     * Holds the config subscription made in onCreate so that onDestroy can dispose it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Starting with "" lets combineLatest emit as soon as a counter state arrives, even when no
     * alert text has been pushed.
     */
    private val notificationTextProcessor: BehaviorProcessor<String> = BehaviorProcessor.createDefault("")
    private val defaultCounterState = NotificationCounterState()
    /**
     * The default emits one zero, highlighted state and completes; combineLatest keeps using that
     * last value for every later text.
     */
    open val counterStateFlow: Flowable<NotificationCounterState> = Flowable.just(defaultCounterState)

    data class NotificationCounterState(
        val count: Long = 0L,
        val highlightedState: Boolean = true
    )

    /**
     * Text passes only when the config names this tab and isEnabled accepts the current user and
     * the last-shown version; otherwise nothing is pushed and the previous text stays.
     */
    override fun onCreate() {
        configUseCases.getJsonFlow(Config.TABS_ALERT, TabsAlertConfig::class.java)
            .map { config ->
                config to preferencesUseCase.get(R.string.tab_alert_version, 0)
            }
            .filter { (config, lastShownVersion) ->
                config.tab == name && config.isEnabled(usersRepository.getCurrentUser(), lastShownVersion)
            }
            .map { (config, _) -> config.text }
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe(
                { this.notificationTextProcessor.onNext(it) }, { handleThrowable(it) }
            )
            .storeToComposite(compositeDisposable)
    }

    /**
     * Each read builds a new Flowable, for example text "New" with state (3, false) gives
     * NotificationData(3, "New", false).
     */
    override val notificationData: Flowable<NotificationData>
        get() = Flowable.combineLatest(notificationTextProcessor, counterStateFlow) { text: String, (count, highlightedState): NotificationCounterState ->
            NotificationData(count, text, highlightedState)
        }
            .onBackpressureBuffer()

    override fun onDestroy() {
        compositeDisposable.dispose()
        notificationTextProcessor.onComplete()
    }

    /**
     * Reads the config once, synchronously, and stores its version as last shown only under the
     * same tab and isEnabled test that onCreate applies. The text is cleared even when no config
     * is found.
     */
    override fun markAllNotificationsAsShown() {
        configUseCases.getJson(Config.TABS_ALERT, TabsAlertConfig::class.java)?.let { config ->
            val lastShownVersion = preferencesUseCase.get(R.string.tab_alert_version, 0)
            if (config.tab == name && config.isEnabled(usersRepository.getCurrentUser(), lastShownVersion)) {
                preferencesUseCase.put(R.string.tab_alert_version, config.version)
            }
        }

        notificationTextProcessor.onNext("")
    }

}
