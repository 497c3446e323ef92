/*
 * Turns questionnaire UI actions into result events for one "about myself" profile field: loading
 * the question and current answer, saving a newly chosen answer, and toggling whether the go-next
 * control is available. Each action type goes through its own transformer, and the three result
 * streams are merged into one. Loading and choosing also report to the onboarding use cases
 * whether the field now holds a concrete value. Most branches subscribe on the IO scheduler and
 * deliver results on the Android main thread.
 */
package drug.vokrug.profile.domain.aboutmyself

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.addCm
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoSaveResult
import drug.vokrug.profile.UserProfileInfoType
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerActions
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerActions.ApplyGoNextAvailableAction
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerActions.ChooseNewAnswerAction
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerActions.LoadQuestionAction
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerResults
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerResults.ApplyGoNextAvailableResult
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerResults.ChooseNewAnswerResult
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireAnswerResults.LoadQuestionResult
import drug.vokrug.user.IUserUseCases
import java.util.Objects
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer

class QuestionnaireInteractor(
        private val userUseCases: IUserUseCases,
        private val onboardingUseCases: IOnboardingUseCases
) {
    /**
     * publish shares one subscription to the incoming actions among the three type-filtered
     * branches, so each action reaches only the branch matching its class.
     */
    internal val actionProcessor: FlowableTransformer<QuestionnaireAnswerActions, QuestionnaireAnswerResults> = FlowableTransformer { actions ->
        actions.publish { controller ->
            val loadEvent = controller.ofType(LoadQuestionAction::class.java)
                    .compose(loadAnswers)
                    .doOnNext { Objects.toString(it) }
            val tapEvent = controller.ofType(ChooseNewAnswerAction::class.java)
                    .compose(chooseNewAnswer)
                    .doOnNext { Objects.toString(it) }
            val setAnswerButtonShownEvent = controller.ofType(ApplyGoNextAvailableAction::class.java)
                    .compose(setGoNextAvailable)
                    .doOnNext { Objects.toString(it) }

            Flowable.merge(loadEvent, tapEvent, setAnswerButtonShownEvent)
        }
    }

    /**
     * Each load action becomes its own inner flow; with delayErrors false, an error from any inner
     * flow ends the merged stream at once.
     */
    private val loadAnswers = FlowableTransformer<LoadQuestionAction, LoadQuestionResult> { actions ->
        actions.flatMap({ loadAnswerProcessor(it) }, false, Flowable.bufferSize(), Flowable.bufferSize())
    }

    /**
     * onErrorReturn turns an error into a single Failure result, after which this branch completes
     * and handles no more choose actions.
     */
    private val chooseNewAnswer = FlowableTransformer<ChooseNewAnswerAction, ChooseNewAnswerResult> { actions ->
        actions.flatMap({ chooseNewAnswerProcessor(it) }, false, Flowable.bufferSize(), Flowable.bufferSize())
                .cast(ChooseNewAnswerResult::class.java)
                .onErrorReturn { ChooseNewAnswerResult.Failure(it) }
                .subscribeOnIO()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    private val setGoNextAvailable = FlowableTransformer<ApplyGoNextAvailableAction, ApplyGoNextAvailableResult> { actions ->
        actions.map { setGoNextAvailableProcessor(it) }
                .cast(ApplyGoNextAvailableResult::class.java)
                .onErrorReturn { ApplyGoNextAvailableResult.Failure(it) }
                .subscribeOnIO()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * The onboarding trigger is reported here, before the result flow is built. Its second
     * argument is true only when the stored answer has type VALUE.
     */
    private fun loadAnswerProcessor(action: LoadQuestionAction): Flowable<LoadQuestionResult> {
        val selectedAnswer = getSelectedAnswer(action.field)

        onboardingUseCases.setOnboardingTriggerFieldResult(action.field, selectedAnswer.type == UserProfileInfoType.VALUE, false)
        return Flowable.just(LoadQuestionResult.Success(getQuestion(action.field), selectedAnswer))
                .cast(LoadQuestionResult::class.java)
                .onErrorReturn { LoadQuestionResult.Failure(it) }
                .subscribeOnIO()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Builds the question text for the user's gender. For HEIGHT, a numeric, non-zero stored value
     * such as "180" is added as the first answer option, in its addCm form with type VALUE. "0" or
     * a non-numeric value leaves the options unchanged.
     */
    private fun getQuestion(field: Field): QuestionAboutMyself {
        val user = userUseCases.getExtendedCurrentUser().user

        return when (field) {
            Field.HEIGHT -> {
                val currentValue = userUseCases.getCurrentUserAboutMyselfInfoItem(field).value

                val question = UserInfoResources.getQuestion(field, user.isMale)

                try {
                    return if (Integer.parseInt(currentValue) != 0) {
                        question.copy(answerOptions = listOf(
                                UserProfileInfo(
                                        field,
                                        currentValue.addCm(),
                                        UserProfileInfoType.VALUE
                                )) + question.answerOptions)
                    } else question
                } catch (e: NumberFormatException) {
                    return question
                }
            }
            else -> UserInfoResources.getQuestion(field, user.isMale)
        }
    }

    /**
     * HEIGHT answers of type VALUE get the same addCm formatting as the option that getQuestion
     * adds, so the selected answer and that option carry the same value.
     */
    private fun getSelectedAnswer(field: Field): UserProfileInfo {
        val selectedAnswer = userUseCases.getCurrentUserAboutMyselfInfoItem(field)
        return if (field == Field.HEIGHT && selectedAnswer.type == UserProfileInfoType.VALUE) {
            selectedAnswer.copy(value = selectedAnswer.value.addCm())
        } else {
            selectedAnswer
        }
    }

    /**
     * The third onboarding flag is true only when both the old and new values are non-empty and
     * differ. For example, "a" to "b" gives true, while "" to "b" gives false. For HEIGHT, the old
     * value is compared in its addCm form.
     */
    private fun chooseNewAnswerProcessor(action: ChooseNewAnswerAction): Flowable<ChooseNewAnswerResult> {
        val currentValue = getSelectedAnswer(action.newAnswer.field)
        onboardingUseCases.setOnboardingTriggerFieldResult(
            action.newAnswer.field,
            action.newAnswer.type == UserProfileInfoType.VALUE,
            arrayOf(currentValue.value != action.newAnswer.value, currentValue.value.isNotEmpty(), action.newAnswer.value.isNotEmpty()).all { it }
        )
        // The save result is converted to a flowable, so each choose action yields exactly one
        // result per save emission.
        return Flowable.fromPublisher(userUseCases
                .saveUserProfileInfo(action.newAnswer)
                .toFlowable())
                .subscribeOnIO()
                .map(::chooseNewAnswerResult)
    }

    /**
     * Any save result other than Success becomes a Failure carrying the localized "error" message.
     */
    private fun chooseNewAnswerResult(it: UserProfileInfoSaveResult): ChooseNewAnswerResult =
        if (it == UserProfileInfoSaveResult.Success) ChooseNewAnswerResult.Success
        else ChooseNewAnswerResult.Failure(Error(L10n.localize("error")))

    /**
     * Passes the requested availability flag through unchanged. There is no IO work here, only the
     * scheduler hops in setGoNextAvailable.
     */
    private fun setGoNextAvailableProcessor(action: ApplyGoNextAvailableAction) =
            ApplyGoNextAvailableResult.Success(action.available)
}
