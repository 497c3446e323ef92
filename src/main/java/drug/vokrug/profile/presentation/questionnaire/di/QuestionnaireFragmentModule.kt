/*
 * Registers QuestionnaireAnswerFragment with Dagger's Android injector, which generates a
 * subcomponent that can inject that fragment.
 */
package drug.vokrug.profile.presentation.questionnaire.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerFragment

@Module
internal abstract class QuestionnaireFragmentModule {
    @ContributesAndroidInjector
    abstract fun getFragment(): QuestionnaireAnswerFragment
}
