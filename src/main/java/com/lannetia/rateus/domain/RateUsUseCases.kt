/*
 * Turns pending rate-us requests into show parameters for one screen place. It keeps only
 * PendingRequest states from the repository and combines them with the trigger config.
 * combineLatest re-runs the lookup whenever either the request state or the config changes, so a
 * config that arrives later can still produce parameters for a request that is already pending.
 */
package com.lannetia.rateus.domain

import com.lannetia.rateus.domain.ShowRateUsRequestState.PendingRequest
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.mapNotNull
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

class RateUsUseCases(
    repository: IRateUsRepository,
    configUseCases: IConfigUseCases
) {
    private val configFlow: Flowable<RateUsTriggersConfig> = configUseCases.getJsonFlow(
        Config.RATE_US_TRIGGERS,
        RateUsTriggersConfig::class.java
    )

    private val pendingRateUsRequestStateFlow: Flowable<PendingRequest> = repository.showRateUsStateFlow
        .ofType(PendingRequest::class.java)

    fun getShowRateUsParamsFlow(place: RateUsTriggerPlace): Flowable<ShowRateUsParams> =
        Flowable
            .combineLatest(
                pendingRateUsRequestStateFlow,
                configFlow,
                BiFunction { rateUsRequestState: PendingRequest, rateUsTriggerConfig: RateUsTriggersConfig ->
                    rateUsRequestState to rateUsTriggerConfig
                }
            )
            .mapNotNull {
                val (rateUsRequestState, rateUsTriggerConfig) = it
                val trigger = rateUsTriggerConfig.findTrigger(rateUsRequestState.triggerCode)
                // The request's triggerCode is looked up in the config. If no trigger matches
                // (trigger is null), or the trigger is not enabled for this place, the lambda
                // yields null for that pair.
                val params = if (trigger?.needShowOn(place) == true) {
                    ShowRateUsParams(
                        triggerStatName = trigger.triggerStat,
                        showInternalDialog = rateUsRequestState.showInternalDialog
                    )
                } else {
                    null
                }
                params
            }
}
