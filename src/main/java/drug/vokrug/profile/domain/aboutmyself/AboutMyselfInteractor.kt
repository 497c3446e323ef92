/*
 * Turns a stream of about-myself actions into a stream of results: load actions fetch a user's
 * profile answers, and add actions save one answer through the user use cases. The action
 * processor splits incoming actions by type, sends each kind through its own transformer, and
 * merges the two result streams back into one. Errors from a single load or save become Failure
 * results, so the merged stream keeps going after one request fails. The save branch and the
 * other-user load branch move results to the UI thread.
 */
package drug.vokrug.profile.domain.aboutmyself

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.profile.UserProfileInfoSaveResult
import drug.vokrug.profile.UserProfileInfoType
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfAction
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfAction.AddInfoAction
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfAction.LoadInfoAction
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfResult
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfResult.AddInfoResult
import drug.vokrug.profile.presentation.aboutmyself.model.AboutMyselfResult.LoadInfoResult
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import java.util.Objects

class AboutMyselfInteractor(val userUseCases: IUserUseCases) {

    val actionProcessor: FlowableTransformer<AboutMyselfAction, AboutMyselfResult> =
        FlowableTransformer { actions: Flowable<AboutMyselfAction> ->
            actions.publish { selector ->
                val loadInfo = selector.ofType(LoadInfoAction::class.java)
                    .compose(loadAboutMyselfInfo)
                    .doOnNext(this::logLoadInfoResult)
                val addInfo = selector.ofType(AddInfoAction::class.java)
                    .compose(addAboutMyselfInfo)
                    .doOnNext(this::logAddInfoResult)
                // Results are emitted as they arrive, so load and save results can interleave in
                // any order.
                Flowable.merge<AboutMyselfResult>(loadInfo, addInfo)
            }
        }

    private val loadAboutMyselfInfo: FlowableTransformer<LoadInfoAction, LoadInfoResult> =
        FlowableTransformer { actions: Flowable<LoadInfoAction> ->
            actions.filter(this::isLoadInfoActionValid)
                .flatMap(this::loadInfoFlow)
        }

    private val addAboutMyselfInfo: FlowableTransformer<AddInfoAction, AddInfoResult> =
        FlowableTransformer { actions: Flowable<AddInfoAction> ->
            actions.flatMap { action: AddInfoAction ->
                val (info) = action
                // Each save has its own onErrorReturn inside flatMap, so a failed save yields a
                // Failure for that action only and does not end the outer stream; concurrent saves
                // may finish out of order.
                userUseCases.saveUserProfileInfo(info)
                    .subscribeOnIO()
                    .toFlowable()
                    .map { result : UserProfileInfoSaveResult ->
                        mapSaveResult(info, result)
                    }
                    .cast(AddInfoResult::class.java)
                    .onErrorReturn(this::addInfoErrorResult)
                    .subscribeOnIO()
                    .observeOn(UIScheduler.uiThread())
            }
        }

    /**
     * Any save result other than Success becomes a Failure with a localized generic message, and
     * the saved info is passed back only on success.
     */
    private fun mapSaveResult(info: UserProfileInfo, result: UserProfileInfoSaveResult): AddInfoResult =
        if (result == UserProfileInfoSaveResult.Success) {
            AddInfoResult.Success(info)
        } else {
            AddInfoResult.Failure(Error(L10n.localize("error")))
        }

    // A user id of 0 stands for the current user
    private fun isForCurrentUser(userId: Long): Boolean =
            userId == 0L

    private fun addInfoErrorResult(error: Throwable): AddInfoResult =
        AddInfoResult.Failure(error)

    private fun logAddInfoResult(result: AddInfoResult) {
        Objects.toString(result)
    }

    private fun logLoadInfoResult(result: LoadInfoResult) {
        Objects.toString(result)
    }

    private fun isLoadInfoActionValid(action: LoadInfoAction): Boolean {
        return true
    }

    private fun loadInfoFlow(action: LoadInfoAction): Flowable<LoadInfoResult> {
        val (userId) = action
        // The current user gets answers plus both question lists; any other user gets only
        // answers, with empty question lists.
        return if (isForCurrentUser(userId)) {
            loadInfoWithQuestions()
                .onErrorReturn(this::loadInfoErrorResult)
        } else {
            loadOnlyInfo(userId)
                .cast(LoadInfoResult::class.java)
                .onErrorReturn(this::loadInfoErrorResult)
                .subscribeOnIO()
                .observeOn(UIScheduler.uiThread())
        }
    }

    private fun loadInfoErrorResult(error: Throwable): LoadInfoResult =
        LoadInfoResult.Failure(error)

    private fun loadInfoWithQuestions(): Flowable<LoadInfoResult> {
        val answersFlow = userUseCases.getUserAboutMyselfInfoTakeOne(userUseCases.getCurrentUserId())
        val remainingQuestionsFlow = userUseCases.getUserAboutMyselfRemainingQuestions()
        val unansweredQuestionsFlow = userUseCases.getUnansweredQuestionsAboutMyself()
        // zip pairs items by position and stops at the shortest source, so if answers emits once
        // and the question sources emit twice, only one Success comes out; an error in any source
        // fails the whole zip, and loadInfoFlow maps that error to Failure.
        return Flowable.zip(
            answersFlow,
            remainingQuestionsFlow,
            unansweredQuestionsFlow
        ) { answers, remainingQuestions, unansweredQuestions ->
            LoadInfoResult.Success(
                answers.filter { it.type != UserProfileInfoType.NO_VALUE },
                remainingQuestions,
                unansweredQuestions,
                userUseCases.getProfileHeightParams()
            )
        }
    }

    private fun loadOnlyInfo(userId: Long): Flowable<LoadInfoResult> =
        userUseCases.getUserAboutMyselfInfoTakeOne(userId)
            .map(this::loadOnlyInfoResult)

    /**
     * Uses the same NO_VALUE filter as the current-user path, so both paths return answers in the
     * same form.
     */
    private fun loadOnlyInfoResult(info: List<UserProfileInfo>): LoadInfoResult =
        LoadInfoResult.Success(
            info.filter { it.type != UserProfileInfoType.NO_VALUE },
            emptyList(),
            emptyList(),
            userUseCases.getProfileHeightParams()
        )
}
