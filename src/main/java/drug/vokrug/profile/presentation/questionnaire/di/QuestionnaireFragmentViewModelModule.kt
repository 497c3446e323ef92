/*
 * Exposes the questionnaire fragment's view model to Dagger as its interface type, created by the
 * Dagger view model factory.
 */
package drug.vokrug.profile.presentation.questionnaire.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.profile.presentation.questionnaire.IQuestionnaireAnswerViewModel
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerViewModel

@Module
class QuestionnaireFragmentViewModelModule {

    @Provides
    fun provideViewModelInterface(fragment: QuestionnaireAnswerFragment, factory: DaggerViewModelFactory<QuestionnaireAnswerViewModel>): IQuestionnaireAnswerViewModel {
        // ViewModelProvider reuses the instance already held for this fragment and calls the
        // factory only when none exists yet.
        return ViewModelProvider(fragment, factory)[QuestionnaireAnswerViewModel::class.java]
    }
}
