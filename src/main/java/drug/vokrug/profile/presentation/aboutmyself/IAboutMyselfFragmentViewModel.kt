package drug.vokrug.profile.presentation.aboutmyself

import androidx.lifecycle.LiveData

import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfIntent
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfViewState

import yl.h

/**
 * The view pushes intents in and observes view states out.
 */
interface IAboutMyselfFragmentViewModel {
    fun processIntents(intents: h<AboutMyselfIntent>)

    val statesLiveData: LiveData<AboutMyselfViewState>
}
