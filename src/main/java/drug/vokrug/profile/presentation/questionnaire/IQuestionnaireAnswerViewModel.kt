package drug.vokrug.profile.presentation.questionnaire

import androidx.lifecycle.LiveData
import yl.h

interface IQuestionnaireAnswerViewModel {

    val statesLiveData: LiveData<QuestionnaireAnswerViewState>

    /**
     * Returns Any, so callers cannot rely on a typed result.
     */
    fun processIntents(intents: h<QuestionnaireAnswerIntents>): Any
}
