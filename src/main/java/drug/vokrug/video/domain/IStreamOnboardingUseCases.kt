/*
 * Contract for onboarding tips: remembering which description keys were shown and streaming the
 * tip configurations.
 */
package drug.vokrug.video.domain

import drug.vokrug.video.data.StreamOnboardingTipItemConfig
import io.reactivex.Flowable

interface IStreamOnboardingUseCases {

    fun markAsShow(descriptionKey: String)

    /**
     * Returns synchronously, unlike the tips, which arrive as a Flowable.
     */
    fun checkIsShown(descriptionKey: String): Boolean

    fun getTipsFlow(): Flowable<List<StreamOnboardingTipItemConfig>>
}
