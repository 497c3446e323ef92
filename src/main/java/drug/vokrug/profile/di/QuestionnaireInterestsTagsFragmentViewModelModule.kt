/*
 * Provides the questionnaire interests tags view model by resolving it through ViewModelProvider,
 * with the fragment as owner and the Dagger factory as builder.
 */
package drug.vokrug.profile.di

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.annotations.UserScope
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.profile.presentation.interests.questionnaire.IQuestionnaireInterestsTagsViewModel
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsViewModel

@Module
class QuestionnaireInterestsTagsFragmentViewModelModule {

    @Provides
    @UserScope
    fun provideViewModelInterface(
            fragment: QuestionnaireInterestsTagsFragment,
            factory: DaggerViewModelFactory<QuestionnaireInterestsTagsViewModel>
    ): IQuestionnaireInterestsTagsViewModel {
        return ViewModelProvider(fragment, factory).get(QuestionnaireInterestsTagsViewModel::class.java)
    }
}
