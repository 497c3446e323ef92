/*
 * Contract for the about-myself view model: the fragment pushes its intent stream through
 * processIntents and renders whatever statesLiveData emits.
 */
package drug.vokrug.profile.presentation.aboutmyself

import androidx.lifecycle.LiveData

import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfIntent
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfViewState

import io.reactivex.Flowable

interface IAboutMyselfFragmentViewModel {
    fun processIntents(intents: Flowable<AboutMyselfIntent>)

    val statesLiveData: LiveData<AboutMyselfViewState>
}
