/*
 * Drives the phone-change screen: it shows the new number with a leading plus, offers the current
 * password, and counts down until another SMS may be requested. The countdown combines the
 * configured SMS timeout with the time of the last request. That time is held in a processor
 * seeded on creation and on each repeat. A valid typed code is stored and the change is applied
 * right away.
 */
package com.lannetia.auth.presentation

import android.view.View

import androidx.lifecycle.ViewModel

import com.lannetia.auth.data.AuthorizationConfig

import drug.vokrug.auth.domain.IAuthUseCases
import drug.vokrug.auth.domain.IChangePhoneUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.datetime.domain.IDateTimeUseCases

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.ceil
import kotlin.math.max

class ChangePhoneViewModelImpl(
    private val changeNumberUseCases: IChangePhoneUseCases,
    private val dateTimeUseCases: IDateTimeUseCases,
    private val configUseCases: IConfigUseCases,
    private val authUseCases: IAuthUseCases
): ViewModel(), IChangePhoneViewModel {

    override val newPhoneViewState: Flowable<String> get() {
        return changeNumberUseCases.getNewFullPhoneFlow()
            .map{ prefixPlus(it) }
    }

    override val passInputState: Single<PassInputState> get() {
        return changeNumberUseCases.getCurrentPasswordFlow()
            .firstOrError()
            .map{PassInputState(it, true)}
    }

    /**
     * Holds the last SMS request time; combineLatest below emits nothing until both this processor
     * and the config have a value.
     */
    private var waitSmsStartTimeProcessor: BehaviorProcessor<Long> = BehaviorProcessor.create()

    override val waitingViewStateFlow: Flowable<SmsWaitingViewState> get() {
        val smsWaitingTimerFlow = configUseCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java)
            .map { config -> config.smsWaitingTimeoutMs }
        return Flowable.combineLatest(smsWaitingTimerFlow, waitSmsStartTimeProcessor)
            { timer, startTime -> timer to startTime }
            .flatMap { (smsWaitingTimer, startTime) ->
                val nowMilis = System.currentTimeMillis()
                // Example: a 60000 ms timeout requested 1500 ms ago leaves 58500 ms, giving a 500
                // ms first delay and 59 ticks. 58500 is emitted at once, then 57500, 56500 and so
                // on down to -500, which shows the repeat button.
                val waitUntilMilis = smsWaitingTimer + startTime
                val waitingTimeMilis = waitUntilMilis - nowMilis

                // A negative remaining time gives a zero delay and zero ticks, so only the clamped
                // 0 is emitted.
                val initialDelay = max(waitingTimeMilis % MS_IN_SECOND, 0L)
                val waitingTimeInSeconds: Long = ceil(waitingTimeMilis / MS_IN_SECOND.toDouble()).toLong()
                val count = max(waitingTimeInSeconds, 0L)

                // counts the remaining milliseconds down once per second
                Flowable.intervalRange(1, count, initialDelay, 1000L, TimeUnit.MILLISECONDS, Schedulers.io())
                    .onBackpressureLatest()
                    .map { waitingTimeMilis - it * MS_IN_SECOND }
                    .startWith(max(0L, waitingTimeMilis))
            }
            .map { timeToFinishMs ->
                if (timeToFinishMs >= MS_IN_SECOND) {
                    SmsWaitingViewState(View.INVISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, dateTimeUseCases.getMMSSTime(timeToFinishMs))
                } else {
                    SmsWaitingViewState(View.VISIBLE, View.GONE, View.INVISIBLE, View.VISIBLE, "")
                }
            }
    }

    override fun setPassInput(passInput: String) {
        if (!authUseCases.isValidPass(passInput)) {
            return
        }

        with(changeNumberUseCases) {
            // The code is set before applying, so applyPhoneChange runs with it.
            setVerificationCode(passInput)
            applyPhoneChange()
        }
    }

    override fun repeatSmsClicked() {
        waitSmsStartTimeProcessor.onNext(System.currentTimeMillis())
        changeNumberUseCases.requestPhoneChange()
    }

    private fun prefixPlus(phone:String) = "+$phone"

    init {
        // This block runs after the processor's initializer above, because Kotlin runs
        // initializers in order of declaration.
        waitSmsStartTimeProcessor.onNext(System.currentTimeMillis())
    }

    public override fun onCleared() {
        waitSmsStartTimeProcessor.onComplete()
    }

    companion object{
        private const val MS_IN_SECOND = 1000L
    }
}
