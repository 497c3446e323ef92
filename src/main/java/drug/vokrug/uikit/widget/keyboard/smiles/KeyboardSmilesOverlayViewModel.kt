/*
 * Builds the flat list of items that the keyboard smiles overlay shows, and passes chosen smiles
 * on to text input. On construction it takes the repository's grouped smiles and lays out each
 * group as a label item followed by its smile items. It then puts a recent group in front and
 * publishes the list on a behavior processor, which the view reads as a flow. Clicking a smile
 * sends its first code to a publish processor and raises its rating in the repository. Clearing
 * the view model disposes the subscription and completes both processors.
 */
package drug.vokrug.uikit.widget.keyboard.smiles

import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.emoticon.ISmilesRepository
import drug.vokrug.emoticon.Smile
import drug.vokrug.emoticon.SmileGroup
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.R

import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

import io.reactivex.Flowable

class KeyboardSmilesOverlayViewModel(
    private val smilesRepository: ISmilesRepository
) : ViewModel(), IKeyboardSmilesOverlayViewModel {
    /**
     * As a publish processor, it only delivers codes to current subscribers; a click with no
     * subscriber is lost.
     */
    private val smileInputProcessor = PublishProcessor.create<String>()
    /**
     * Keeps the latest list, so headerViewIndicies can read it synchronously and late subscribers
     * get it at once.
     */
    private val overlayViewStateProcessor = BehaviorProcessor.create<List<IComparableItem>>()
    private val compositeDisposable = CompositeDisposable()

    override val smilesInputFlow: PublishProcessor<String>
        get() = smileInputProcessor

    /**
     * Groups with a negative id are dropped and the rest are ordered by id. The list is rebuilt
     * from the repository on every read.
     */
    override val smileGroups
        get() = smilesRepository.groupedSmiles.keys
            .filter { it.id >= 0 }
            .sortedBy { it.id }

    override fun getSmileGroupIcon(group: SmileGroup): Int {
        return when (group) {
            SmileGroup.RECENT -> R.drawable.ic_recent
            SmileGroup.PEOPLE -> R.drawable.ic_people
            SmileGroup.NATURE -> R.drawable.ic_nature
            SmileGroup.FOOD -> R.drawable.ic_food
            SmileGroup.ACTIVITIES -> R.drawable.ic_activity
            SmileGroup.TRAVEL -> R.drawable.ic_travel
            SmileGroup.OBJECTS -> R.drawable.ic_objects
            SmileGroup.SYMBOLS -> R.drawable.ic_symbols
            SmileGroup.FLAGS -> R.drawable.ic_flags
            else -> 0
        }
    }

    override val viewStateFlow: Flowable<List<IComparableItem>>
        get() = overlayViewStateProcessor

    /**
     * Gives the positions of label items in the latest list. For example, label, smile, smile,
     * label gives [0, 3]. The result is empty until the first list arrives.
     */
    override val headerViewIndicies
        get() = overlayViewStateProcessor.value.orEmpty()
            .mapIndexedNotNull { idx, item -> if (item is SmilesGroupLabelViewState) idx else null }

    init {
        // getCategorizedSmiles runs right away on the constructing thread; only prepareViewState
        // runs on IO. Errors go to handleThrowable.
        getCategorizedSmiles()
            .map { prepareViewState(it) }
            .subscribeOnIO()
            .subscribe(overlayViewStateProcessor::onNext, ::handleThrowable)
            .let { compositeDisposable.add(it) }
    }

    private fun getCategorizedSmiles(): Flowable<ArrayList<IComparableItem>> {
        val result = arrayListOf<IComparableItem>()
        // A group missing from the map still gets its label, followed by no smiles.
        smileGroups.forEach {
            result.add(SmilesGroupLabelViewState(getSmileGroupTitle(it), it))
            smilesRepository.groupedSmiles[it]?.sortedBy { it.id }
                ?.let {
                    mapToSmileViewState(it)
                        .forEach(result::add)
                }
        }
        return Flowable.just(result)
    }

    private fun getSmileGroupTitle(group: SmileGroup): String {
        return when (group) {
            SmileGroup.RECENT -> L10n.localize("smile_group_recent")
            SmileGroup.PEOPLE -> L10n.localize("smile_group_people")
            SmileGroup.NATURE -> L10n.localize("smile_group_nature")
            SmileGroup.FOOD -> L10n.localize("smile_group_food")
            SmileGroup.ACTIVITIES -> L10n.localize("smile_group_activities")
            SmileGroup.TRAVEL -> L10n.localize("smile_group_travel")
            SmileGroup.OBJECTS -> L10n.localize("smile_group_objects")
            SmileGroup.SYMBOLS -> L10n.localize("smile_group_symbols")
            SmileGroup.FLAGS -> L10n.localize("smile_group_flags")
            else -> ""
        }
    }

    /**
     * Each item carries onSmileClicked as its click callback.
     */
    private fun mapToSmileViewState(smiles: List<Smile>) = smiles.map {
        SmileViewState(it, this::onSmileClicked)
    }

    fun onSmileClicked(smile: Smile) {
        // The smile needs at least one code; only the first one is sent to input.
        smileInputProcessor.onNext(smile.codes[0])
        smilesRepository.increaseRating(smile)
    }

    /**
     * Puts the recent label and recent smiles in front of the categorized items. For example, 2
     * recent smiles and one group of 3 give 7 items.
     */
    fun prepareViewState(categorizedSmilesViewStates: List<IComparableItem>): List<IComparableItem> {
        val result = arrayListOf<IComparableItem>()
        // Recent smiles go first, ahead of the categorized groups
        val group = SmileGroup.RECENT
        result.add(SmilesGroupLabelViewState(getSmileGroupTitle(group), group))
        mapToSmileViewState(smilesRepository.recentSmiles)
            .forEach(result::add)
        result.addAll(categorizedSmilesViewStates)
        return result
    }

    override fun onCleared() {
        super.onCleared()
        // The subscription is disposed before both processors complete, so view subscribers get
        // onComplete.
        compositeDisposable.dispose()
        smileInputProcessor.onComplete()
        overlayViewStateProcessor.onComplete()
    }
}
