/*
 * Turns user search-filter actions into result streams while keeping the current filter choices in
 * a single BehaviorProcessor that every branch reads or writes. A load action combines the current
 * user's questionnaire answers with the remote config to build the offered filters and the
 * questions still to answer. A change action writes one field's values into the held map and
 * reports whether any filter is still set, and a reset action swaps in a freshly built default
 * map. All work subscribes on the IO scheduler and delivers results on the UI thread.
 */
package drug.vokrug.search.domain

import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.profile.QuestionAboutMyself
import drug.vokrug.profile.UserProfileInfo
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsAction
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsResult
import drug.vokrug.user.IUserUseCases
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor

/**
 * Callers feed actions through actionProcessor; the private transformers and the processor below
 * are shared by all subscriptions to it.
 */
@UserScope
class SearchUsersParamsInteractor(
    val userUseCases: IUserUseCases,
    val configUseCases: IConfigUseCases
) {

    /**
     * Always holds a value from creation, so the withLatestFrom calls below never wait for a first
     * emission; every field maps to a list whose first element is zero when the field is unset.
     */
    val selectedSearchParamsProcessor: BehaviorProcessor<MutableMap<Field, List<Long>>> =
            BehaviorProcessor.createDefault(defaultParams)

    /**
     * The config is fetched on first access and then reused, so later changes to the stored JSON
     * are not seen by this instance.
     */
    val config: SearchUsersParamsConfig by lazy {
        configUseCases.getSafeJson(Config.SEARCH_USERS_PARAMS, SearchUsersParamsConfig::class.java)
    }

    /**
     * publish gives the three ofType branches one shared subscription to the actions, and merge
     * interleaves their results into one stream.
     */
    val actionProcessor: FlowableTransformer<SearchUsersParamsAction, SearchUsersParamsResult> =
            FlowableTransformer<SearchUsersParamsAction, SearchUsersParamsResult> { actions ->
                actions.publish { selector ->
                    Flowable.merge<SearchUsersParamsResult>(
                            selector.ofType(SearchUsersParamsAction.LoadParams::class.java)
                                    .compose(loadParams)
                                    // the result is only turned into text, nothing else is done with it
                                    .doOnNext { result -> result.toString() },
                            selector.ofType(SearchUsersParamsAction.ChangeSearchParam::class.java)
                                    .compose(changeParams)
                                    // the result is only turned into text, nothing else is done with it
                                    .doOnNext { params -> params.toString() },
                            selector.ofType(SearchUsersParamsAction.ResetSearchParams::class.java)
                                    .compose(resetSearchParams)
                    )
                }
            }

    private val loadParams: FlowableTransformer<SearchUsersParamsAction.LoadParams, SearchUsersParamsResult.LoadParamsResult> =
            FlowableTransformer { actions ->
                actions.flatMap {
                    // MARITAL_STATE is removed from all three field lists, matching its exclusion
                    // from defaultParams.
                    val answeredFields = userUseCases.getUserAboutMyselfInfoTakeOne(userUseCases.getCurrentUserId())
                            .map { list: List<UserProfileInfo> ->
                                list.map { it.field }.filter { it != Field.MARITAL_STATE }
                            }
                    // These fields are joined with the unanswered ones below into a single list of
                    // fields without answers.
                    val noSelectFields = userUseCases.getUserAboutMyselfRemainingQuestions()
                            .map { list: List<QuestionAboutMyself> ->
                                list.map { it.field }.filter { it != Field.MARITAL_STATE }
                            }
                    val noSpecifyFields = userUseCases.getUnansweredQuestionsAboutMyself()
                            .map { list: List<QuestionAboutMyself> ->
                                list.map { it.field }.filter { it != Field.MARITAL_STATE }
                            }
                    // zip waits for one list from each of the three sources, and onErrorReturn
                    // turns a failure into LoadParamsResult.Failure inside the flatMap, so one
                    // failed load does not end the outer action stream.
                    IOScheduler.subscribeOnIO(
                            Flowable.zip(answeredFields, noSelectFields, noSpecifyFields,
                                    Function3 { answered: List<Field>, noSelect: List<Field>, noSpecify: List<Field> ->
                                        answered to (noSelect + noSpecify)
                                    })
                                    .withLatestFrom(selectedSearchParamsProcessor,
                                            BiFunction { (answered, withoutAnswers): Pair<List<Field>, List<Field>>,
                                                         selectedParams: MutableMap<Field, List<Long>> ->
                                                val availableSearchParams = getAvailableSearchParams(answered, selectedParams)
                                                // This list is empty unless the config enables both
                                                // search params and required answers.
                                                val answersRequired = getAnswersRequired(withoutAnswers)
                                                // True when any field's first value is non-zero. For
                                                // example, HEIGHT [0, 0] plus another field [3]
                                                // gives true, while all zeros give false.
                                                val hasSelectedParams = selectedParams.values
                                                        .map { it[0] }
                                                        .any { it != 0L }
                                                // The height bounds and step come straight from the
                                                // config for the view to use.
                                                SearchUsersParamsResult.LoadParamsResult.Success(
                                                        availableSearchParams,
                                                        answersRequired,
                                                        hasSelectedParams,
                                                        config.minHeight,
                                                        config.maxHeight,
                                                        config.heightSettingStep
                                                )
                                            })
                                    .cast(SearchUsersParamsResult.LoadParamsResult::class.java)
                                    .onErrorReturn { SearchUsersParamsResult.LoadParamsResult.Failure }
                    ).observeOn(UIScheduler.uiThread())
                }
            }

    /**
     * Each change pairs the action with the map currently held, then edits that same map instance
     * in place.
     */
    private val changeParams: FlowableTransformer<SearchUsersParamsAction.ChangeSearchParam, SearchUsersParamsResult.ChangeParams> =
            FlowableTransformer { actions ->
                actions.withLatestFrom(selectedSearchParamsProcessor,
                        BiFunction { action: SearchUsersParamsAction.ChangeSearchParam,
                                     selectedParams: MutableMap<Field, List<Long>> ->
                            action to selectedParams
                        })
                        .flatMap { (action, selectedParams) ->
                            IOScheduler.subscribeOnIO(
                                    Completable.fromAction {
                                        // Deleting resets the field to zero values instead of
                                        // removing the key, so the first-element checks still find
                                        // a list.
                                        if (action.needDelete) {
                                            when (action.field) {
                                                // HEIGHT keeps its two-element shape, as in
                                                // defaultParams.
                                                Field.HEIGHT -> selectedParams[action.field] = listOf(0L, 0L)
                                                else -> selectedParams[action.field] = listOf(0L)
                                            }
                                        } else {
                                            // The action's list is stored as given. The
                                            // first-element checks read it[0], so it is expected
                                            // to have at least one element.
                                            selectedParams[action.field] = action.value
                                        }
                                        // This re-emits the same map object, so subscribers
                                        // holding the earlier value see the change too.
                                        selectedSearchParamsProcessor.onNext(selectedParams)
                                    }.andThen(Flowable.defer {
                                        // This runs after the onNext above, so it reflects the
                                        // change just made; a null value counts as no selection.
                                        val hasSelectedParams = (selectedSearchParamsProcessor.value
                                                ?.values
                                                ?.map { it[0] }
                                                ?: emptyList())
                                                .any { it != 0L }
                                        // The result echoes the action's field, value and delete
                                        // flag so the view can apply the same change.
                                        Flowable.just(
                                                SearchUsersParamsResult.ChangeParams.Success(
                                                        action.field,
                                                        action.value,
                                                        action.needDelete,
                                                        hasSelectedParams
                                                )
                                        )
                                    })
                                            .cast(SearchUsersParamsResult.ChangeParams::class.java)
                                            .onErrorReturn { SearchUsersParamsResult.ChangeParams.Failure }
                            ).observeOn(UIScheduler.uiThread())
                        }
            }

    /**
     * Reset emits only a marker result; the new choices are read later from the processor.
     */
    private val resetSearchParams: FlowableTransformer<SearchUsersParamsAction.ResetSearchParams, SearchUsersParamsResult.ResetSearchParams> =
            FlowableTransformer { actions ->
                actions.flatMap {
                    // defaultParams builds a new map on each access, so the map emitted here is
                    // not shared with any earlier emission.
                    IOScheduler.subscribeOnIO(
                            Completable.fromAction { selectedSearchParamsProcessor.onNext(defaultParams) }
                                    .andThen(Flowable.defer { Flowable.just(SearchUsersParamsResult.ResetSearchParams) })
                    ).observeOn(UIScheduler.uiThread())
                }
            }

    /**
     * Only fields whose id is listed in config.availableParams are reported. For example, with ids
     * {1, 2} and unanswered fields with ids 2 and 5, only the field with id 2 is returned.
     */
    private fun getAnswersRequired(withoutAnswers: List<Field>): List<Field> {
        return if (config.enabled && config.answersRequired) {
            withoutAnswers.filter { config.availableParams.contains(it.id) }
        } else {
            emptyList()
        }
    }

    /**
     * The result maps each offered field to its current selection, or to an empty list when the
     * field has no entry.
     */
    private fun getAvailableSearchParams(answered: List<Field>, selectedParams: Map<Field, List<Long>>): Map<Field, List<Long>> {
        // When search params are disabled, no filters are offered.
        if (!config.enabled) return emptyMap()
        // With required answers on, only fields the user has answered are offered; otherwise every
        // Field entry whose id is in the config is offered.
        val answerRequired = if (config.answersRequired) {
            answered.filter { config.availableParams.contains(it.id) }
        } else {
            Field.entries.filter { config.availableParams.contains(it.id) }
        }
        return answerRequired.associateWith { field -> selectedParams[field] ?: emptyList() }
    }

    /**
     * This getter has no backing field, so each read builds a new map from the questionnaire
     * fields.
     */
    private val defaultParams: MutableMap<Field, List<Long>>
        get() {
            return UserInfoResources
                    .getQuestionnaireFields()
                    .filter { it !== Field.MARITAL_STATE }
                    .associateWith { field ->
                        when {
                            // HEIGHT starts as two zeros, and every other field starts as a single
                            // zero.
                            field === Field.HEIGHT -> listOf(0L, 0L)
                            else -> listOf(0L)
                        }
                    }.toMutableMap()
        }

}
