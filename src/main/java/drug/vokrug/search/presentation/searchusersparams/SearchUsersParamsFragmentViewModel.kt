/*
 * A view model for a search-parameters screen built as a one-way loop: intents go into a
 * processor, are mapped to actions, pass through the interactor's action transformer, and come
 * back as results. The reducer folds each result into the previous view state, and the latest
 * state is exposed as LiveData. The state pipeline is connected as soon as the object is built.
 * Intents reach it only after processIntents is called.
 */
package drug.vokrug.search.presentation.searchusersparams

import androidx.lifecycle.LiveData
import drug.vokrug.LiveDataReactiveStreamsCustom
import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.capitalize
import drug.vokrug.search.R
import drug.vokrug.search.domain.SearchUsersParamsInteractor
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersItemViewState
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersItemViewState.Type
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsAction
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsIntent
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsResult
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsResult.ChangeParams
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsResult.LoadParamsResult
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsResult.ResetSearchParams
import drug.vokrug.search.presentation.searchusersparams.model.SearchUsersParamsViewState
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.PublishProcessor

class SearchUsersParamsFragmentViewModel(
    searchUsersParamsInteractor: SearchUsersParamsInteractor
) : ViewModel(), ISearchUsersParamsFragmentViewModel {

    /**
     * Hub between the view's intents and the state pipeline. A PublishProcessor drops items that
     * arrive with no subscriber, which is why the pipeline below connects eagerly. This field and
     * the reducer must stay declared above statesLiveData, because that property reads both while
     * the object is being built.
     */
    private val intentsSubject = PublishProcessor.create<SearchUsersParamsIntent>()

    override fun processIntents(intents: Flowable<SearchUsersParamsIntent>) {
        // The processor itself subscribes as a Subscriber, so if this Flowable completes or
        // errors, the processor terminates and later intents from any source are ignored.
        intents.subscribe(intentsSubject)
    }

    /**
     * Pure fold: every branch returns a copy of the previous state and never mutates it.
     */
    private val reducer = BiFunction<SearchUsersParamsViewState, SearchUsersParamsResult, SearchUsersParamsViewState> { previousState, result ->
        when (result) {
            is LoadParamsResult -> {
                when (result) {
                    is LoadParamsResult.Success -> previousState.copy(
                        initial = false,
                        paramItems = result.availableSearchParams.map {
                            // A field already on screen keeps its existing item, including title
                            // and colour, so a reload does not overwrite edits made since. Only
                            // fields that are new get built here. Values with any non-zero entry
                            // get the high-emphasis colour, while empty or all-zero values get the
                            // secondary colour.
                            previousState.paramItems.firstOrNull { item ->
                                item.field == it.key
                            } ?: SearchUsersItemViewState(
                                Type.PARAM,
                                getIcon(it.key),
                                getTitle(it.key, it.value),
                                it.key,
                                if (it.value.any { it != 0L }) R.color.on_surface_high else R.color.labels_secondary
                            )
                        },
                        questionItems = result.needAnswer.map {
                            // Question items are rebuilt on every load and never show values in
                            // their titles.
                            SearchUsersItemViewState(
                                Type.QUESTION,
                                getIcon(it),
                                getTitle(it),
                                it,
                                R.color.on_surface_high
                            )
                        },
                        hasSelectedParams = result.hasSelectedParams,
                        minHeight = result.minHeight,
                        maxHeight = result.maxHeight,
                        heightSettingStep = result.heightSettingStep,
                        error = null
                    )
                    is LoadParamsResult.Failure -> previousState.copy(
                        initial = false,
                        error = L10n.localize("error")
                    )
                }
            }
            is ChangeParams -> {
                // A change touches only the item whose field matches. The other items are passed
                // through as the same objects.
                when (result) {
                    is ChangeParams.Success -> previousState.copy(
                        paramItems = previousState.paramItems.map {
                            if (it.field == result.field) {
                                // When needDelete is set, the title drops its values and the
                                // colour falls back to secondary, matching how an unset parameter
                                // looks after a load.
                                SearchUsersItemViewState(
                                    it.type,
                                    it.iconRes,
                                    if (result.needDelete)
                                        getTitle(it.field)
                                    else getTitle(it.field, result.values),
                                    it.field,
                                    if (result.needDelete)
                                        R.color.labels_secondary
                                    else R.color.on_surface_high
                                )
                            } else it
                        },
                        hasSelectedParams = result.hasSelectedParams
                    )
                    is ChangeParams.Failure -> previousState.copy(
                        error = L10n.localize("error")
                    )
                }
            }
            is ResetSearchParams -> previousState.copy(
                paramItems = previousState.paramItems.map { item ->
                    item.field.let {
                        // Reset rebuilds every parameter item as unset while keeping the same
                        // fields in the same order. The result carries no data of its own.
                        SearchUsersItemViewState(
                            Type.PARAM,
                            getIcon(it),
                            getTitle(it),
                            it,
                            R.color.labels_secondary
                        )
                    }
                },
                hasSelectedParams = false
            )
        }
    }

    // autoConnect(0) connects at once, so the last state is kept even before anyone observes
    override val statesLiveData: LiveData<SearchUsersParamsViewState> = LiveDataReactiveStreamsCustom.fromPublisher(
        intentsSubject
            .map(::actionFromIntent)
            .compose(searchUsersParamsInteractor.actionProcessor)
            .doOnError { it.printStackTrace() }
            .scan(SearchUsersParamsViewState.initial(), reducer)
            .distinctUntilChanged()
            .replay(1)
            .autoConnect(0)
    )

    /**
     * Adding passes the chosen values with the delete flag false. Removing sends an empty list
     * with the flag true, which the reducer uses to show the bare title.
     */
    fun actionFromIntent(intent: SearchUsersParamsIntent): SearchUsersParamsAction {
        return when (intent) {
            is SearchUsersParamsIntent.LoadParams -> SearchUsersParamsAction.LoadParams
            is SearchUsersParamsIntent.AddSearchParam ->
                SearchUsersParamsAction.ChangeSearchParam(intent.field, intent.value, false)
            is SearchUsersParamsIntent.RemoveSearchParam ->
                SearchUsersParamsAction.ChangeSearchParam(intent.field, listOf(), true)
            is SearchUsersParamsIntent.ResetSearchParams -> SearchUsersParamsAction.ResetSearchParams
        }
    }

    /**
     * Any field not listed falls back to the religion icon.
     */
    private fun getIcon(field: Field): Int {
        return when (field) {
            Field.HEIGHT -> R.drawable.ic_ruler
            Field.ALCOHOL -> R.drawable.ic_glass
            Field.SMOKING -> R.drawable.ic_cigarette
            Field.RELIGION -> R.drawable.ic_religion
            Field.EDUCATION -> R.drawable.ic_academic_cap
            Field.CHILDREN -> R.drawable.ic_kid
            else -> R.drawable.ic_religion
        }
    }

    /**
     * Builds the localized, capitalized name and appends the values only if some value is
     * non-zero. For example, HEIGHT with [150, 190] gives the height label, then ": ", then the
     * "from" text, 150, the "to" text and 190. With [0, 0] or the default empty list, only the
     * label is returned.
     */
    private fun getTitle(field: Field, values: List<Long> = listOf()): String {
        var title = when (field) {
            Field.HEIGHT -> L10n.localize("height").capitalize()
            Field.ALCOHOL -> L10n.localize("alcohol").capitalize()
            Field.SMOKING -> L10n.localize("smoking").capitalize()
            Field.RELIGION -> L10n.localize("religion").capitalize()
            Field.EDUCATION -> L10n.localize("education").capitalize()
            Field.CHILDREN -> L10n.localize("children").capitalize()
            else -> L10n.localize("alcohol").capitalize()
        }
        // This guard means fieldValuesToString is never called with an empty or all-zero list.
        if (values.any { it != 0L }) {
            title += ": ${fieldValuesToString(field, values)}"
        }
        return title
    }

    private fun fieldValuesToString(field: Field, values: List<Long>): String {
        return when (field) {
            // HEIGHT needs at least two values, read as lower and upper bounds, or indexing fails.
            // Other fields show only the first value, converted to Int and looked up as a display
            // string.
            Field.HEIGHT -> "${L10n.localize("from")} ${values[0]} ${L10n.localize("to")} ${values[1]}"
            else -> UserInfoResources.getAboutInfoValue(field, values[0].toInt()).value
        }
    }
}
