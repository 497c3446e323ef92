/*
 * Builds QuestionnaireViewModel from the user and onboarding use cases it holds plus the
 * SavedStateHandle passed to create.
 */
package drug.vokrug.profile.di

import androidx.lifecycle.SavedStateHandle
import drug.vokrug.clean.base.dagger.ViewModelSavedStateHandleFactory
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireViewModel
import drug.vokrug.user.IUserUseCases

class QuestionnaireViewModelFactory(
    private val userUseCases: IUserUseCases,
    private val onboardingUseCases: IOnboardingUseCases
) : ViewModelSavedStateHandleFactory<QuestionnaireViewModel> {

    override fun create(handle: SavedStateHandle): QuestionnaireViewModel {
        // Each call makes a new view model; the handle comes with each call, while the same
        // use-case objects are reused across all calls.
        return QuestionnaireViewModel(userUseCases, onboardingUseCases, handle)
    }
}
