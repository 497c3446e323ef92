/*
 * Registers a Dagger subcomponent that injects QuestionnaireInterestsTagsFragment, with bindings
 * supplied by the questionnaire interests tags view-model module.
 */
package drug.vokrug.profile.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.profile.presentation.interests.questionnaire.QuestionnaireInterestsTagsFragment

@Module
abstract class QuestionnaireInterestsTagsFragmentModule {

    @ContributesAndroidInjector(modules = [QuestionnaireInterestsTagsFragmentViewModelModule::class])
    abstract fun getFragment(): QuestionnaireInterestsTagsFragment
}
