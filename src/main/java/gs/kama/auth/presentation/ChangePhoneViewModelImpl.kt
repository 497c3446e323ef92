/*
 * Runs the phone-change confirmation screen: it counts down the SMS waiting time, shows the new
 * number and submits the entered code. The countdown combines the configured SMS timeout with the
 * latest start time held in a behavior processor, which is stamped at construction and on each
 * repeat request. The countdown restarts whenever either of these changes. A valid code is stored
 * and the change is applied through the change-phone use cases.
 */
package gs.kama.auth.presentation

import android.view.View
import androidx.lifecycle.ViewModel
import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.IChangePhoneUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.datetime.domain.IDateTimeUseCases
import gs.kama.auth.data.AuthorizationConfig
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.max

class ChangePhoneViewModelImpl
@Inject constructor(private val changeNumberUseCases: IChangePhoneUseCases,
                            private val dateTimeUseCases: IDateTimeUseCases,
                            private val configUseCases: IConfigUseCases,
                            private val authUseCases: IAuthUseCases) : ViewModel(), IChangePhoneViewModel {

    // Holds the moment the current wait began; the BehaviorProcessor replays the latest stamp to
    // each new subscriber.
    private val waitSmsStartTimeProcessor: BehaviorProcessor<Long> = BehaviorProcessor.create()

    init {
        waitSmsStartTimeProcessor.onNext(System.currentTimeMillis())
    }

    override fun repeatSmsClicked() {
        // The stamp is taken before the request is sent, so the countdown restarts at once.
        waitSmsStartTimeProcessor.onNext(System.currentTimeMillis())
        changeNumberUseCases.requestPhoneChange()
    }

    override fun getWaitingViewStateFlow(): Flowable<SmsWaitingViewState> =
            Flowable.combineLatest(configUseCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java)
                    .map { it.smsWaitingTimeoutMs },
                    waitSmsStartTimeProcessor, BiFunction<Long, Long, Pair<Long, Long>> {
                create, waitStartTime -> create to waitStartTime
            })
                    // emits the remaining time first, then counts it down once per second
                    .switchMap { (config, waitStartTime) ->
                        val timeToFinishMs = config + waitStartTime - System.currentTimeMillis()
                        // Example: a timeout of 60000 ms that started 1500 ms ago leaves 58500.
                        // The first tick then comes after 500 ms and 59 ticks follow, so the flow
                        // emits 58500 at once, then 57500 and so on down to -500. When the time
                        // has already run out, the tick count is 0 and only 0 is emitted.
                        val firstTimeoutMs = max(timeToFinishMs % MS_IN_SECOND, 0L)
                        val numberOfSecondsLeft = max(ceil(timeToFinishMs.toDouble() / MS_IN_SECOND).toLong(), 0L)
                        Flowable.intervalRange(1, numberOfSecondsLeft, firstTimeoutMs, MS_IN_SECOND, TimeUnit.MILLISECONDS)
                                .map { timeToFinishMs - it * MS_IN_SECOND }
                                .startWith(max(0L, timeToFinishMs))
                    }
                    .map {
                        // Values under one second, including the final negative tick, give the
                        // state with empty text.
                        if (it >= MS_IN_SECOND) {
                            SmsWaitingViewState(View.INVISIBLE, View.GONE, View.VISIBLE,
                                    View.VISIBLE, dateTimeUseCases.getMMSSTime(it))
                        } else {
                            SmsWaitingViewState(View.VISIBLE, View.GONE, View.INVISIBLE,
                                    View.VISIBLE, "")
                        }
                    }

    override fun getPassInputState(): Maybe<PassInputState> =
            changeNumberUseCases.getCurrentPasswordFlow()
                    .firstElement()
                    .map { PassInputState(it, true) }

    override fun getNewPhoneViewState(): Flowable<String> =
            changeNumberUseCases.getNewFullPhoneFlow().map { "+$it" }

    override fun setPassInput(passInput: String) {
        // An invalid code sends nothing; a valid code is stored before the change is applied.
        if (authUseCases.isValidPass(passInput)) {
            changeNumberUseCases.setVerificationCode(passInput)
            changeNumberUseCases.applyPhoneChange()
        }
    }

    // Completing the processor ends the stream of start times once the view model is cleared.
    override fun onCleared() {
        waitSmsStartTimeProcessor.onComplete()
    }

    companion object {
        private const val MS_IN_SECOND = 1000L
    }
}
