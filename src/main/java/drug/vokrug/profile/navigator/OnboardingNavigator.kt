/*
 * Opens the questionnaire and avatar screens, passing the intent extras those screens read. A
 * direct launch starts at one given field. A wizard launch sends the field list from the
 * onboarding wizard state and does nothing unless that state is Enabled. The avatar launch records
 * the onboarding step before opening the auth screen.
 */
package drug.vokrug.profile.navigator

import android.content.Context
import android.content.Intent
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.profile.QuestionnaireActivity
import drug.vokrug.annotations.UserScope
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.onboarding.ProfileFieldsWizardState
import drug.vokrug.profile.IOnboardingNavigator
import drug.vokrug.profile.presentation.questionnaire.LaunchSource
import drug.vokrug.stats.UnifyStatistics

@UserScope
class OnboardingNavigator(
    private val onboardingUseCases: IOnboardingUseCases
) : IOnboardingNavigator {

    /**
     * The statSource extra is added only when it is non-null.
     */
    override fun launchQuestionnaire(context: Context, firstQuestion: Field, statSource: String?) {
        val intent = Intent(context, QuestionnaireActivity::class.java).apply {
            putExtra("firstBlankField", firstQuestion.id)
            statSource?.let {
                putExtra("statSource", it)
            }
        }
        context.startActivity(intent)
    }

    /**
     * The caller's statSource goes only to statistics; the intent's statSource is always the fixed
     * value "wizard".
     */
    override fun launchQuestionnaireWizard(context: Context, statSource: String) {
        (onboardingUseCases.getProfileFieldsWizardState() as? ProfileFieldsWizardState.Enabled)
            ?.fields
            ?.let { wizardFields ->
                UnifyStatistics.clientScreenProfileFieldWizard(statSource)

                val intent = Intent(context, QuestionnaireActivity::class.java).apply {
                    // Field ids are Long but the extra holds ints, so each id is narrowed with
                    // toInt: for example, ids 3L and 7L become the list [3, 7].
                    putIntegerArrayListExtra(
                        "definedFields",
                        wizardFields
                            .map { it.id }
                            .map(Long::toInt)
                            .toCollection(arrayListOf()))
                    putExtra(
                        "statSource",
                        "wizard"
                    )
                    putExtra(
                        "launchSource",
                        LaunchSource.ONBOARDING
                    )
                    // NEW_TASK lets startActivity work when the context is not an Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
    }

    override fun launchSetupAvatar(context: Context) {
        onboardingUseCases.setOnboradingStepStart(OnboardingStep.SETUP_PROFILE_PHOTO)

        val intent = Intent(context, AuthActivity::class.java).apply {
            putExtra("showAvaSelection", true)
        }
        context.startActivity(intent)
    }
}
