/*
 * Contract for a view model that takes a stream of answer intents and publishes answer view states
 * through LiveData.
 */
package drug.vokrug.profile.presentation.questionnaire

import androidx.lifecycle.LiveData
import io.reactivex.Flowable

interface IQuestionnaireAnswerViewModel {

    val statesLiveData: LiveData<QuestionnaireAnswerViewState>

    fun processIntents(intents: Flowable<QuestionnaireAnswerIntents>): Any
}
