/*
 * Opens the questionnaire activity through explicit intents, passing as extras the fields to show
 * and where the launch came from. A direct launch names one starting field by its id. The wizard
 * launch first asks the onboarding use cases for the wizard state, and only goes on when that
 * state is enabled, sending the ids of the whole field list.
 */
package drug.vokrug.profile.navigator

import android.content.Context
import android.content.Intent

import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.QuestionnaireActivity
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.onboarding.ProfileFieldsWizardState
import drug.vokrug.profile.IQuestionnaireNavigator
import drug.vokrug.profile.presentation.questionnaire.LaunchSource
import drug.vokrug.stats.UnifyStatistics

import javax.inject.Inject

class QuestionnaireNavigator @Inject constructor(
        private val onboardingUseCases: IOnboardingUseCases
) : IQuestionnaireNavigator {

    override fun launchQuestionnaire(context: Context, firstQuestion: Field, statSource: String?) {
        val intent = Intent(context, QuestionnaireActivity::class.java)
        intent.putExtra("firstBlankField", firstQuestion.id)
        // The stat source extra is only put when it is non-null, so otherwise the activity finds
        // no such extra.
        statSource?.let { intent.putExtra("statSource", statSource) }
        context.startActivity(intent)
    }

    override fun launchQuestionnaireWizard(context: Context) {
        val wizardState = onboardingUseCases.getProfileFieldsWizardState()
        // Any state other than Enabled ends the call before the statistics event is sent or the
        // activity starts.
        val fields = (wizardState as? ProfileFieldsWizardState.Enabled)?.fields ?: return

        UnifyStatistics.clientScreenProfileFieldWizard("registration")
        val intent = Intent(context, QuestionnaireActivity::class.java)
        intent.putIntegerArrayListExtra(
                "definedFields",
                ArrayList(fields.map { field -> field.id.toInt() })
        )
        intent.putExtra("statSource", "wizard")
        intent.putExtra("launchSource", LaunchSource.ONBOARDING)
        context.startActivity(intent)
    }
}
