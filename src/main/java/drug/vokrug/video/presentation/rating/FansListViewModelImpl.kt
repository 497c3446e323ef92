/*
 * Builds the list of donors for one stream and exposes it to the UI. When the view model is
 * created, it subscribes to the donator ratings and turns each one into a numbered row view state.
 * Each row holds the donor's shared user data, nick, sex and age pair, a localized caption, and
 * diamond and coin totals. The rows go into a BehaviorProcessor that fansListFlow exposes. A click
 * looks up the stream's hoster id and navigates to that user's profile. onCleared disposes both
 * subscriptions and completes the processor.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModel
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.domain.IStreamFansUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FansListViewModelImpl @Inject constructor(
        private val userUserCases: IUserUseCases,
        private val streamFansUseCases: IStreamFansUseCases,
        private val streamUseCases: IVideoStreamUseCases,
        private val streamId: Long,
        private val commandNavigator: ICommandNavigator
) : ViewModel(), IFansListViewModel {

    /**
     * Starts disposed so the first click proceeds. A click that arrives while a hoster lookup is
     * still running is ignored.
     */
    private var fanItemClickDisposable: Disposable = Disposables.disposed()

    /**
     * A BehaviorProcessor replays the latest list to each new subscriber, so a view that
     * re-subscribes sees the current rows at once.
     */
    private val dataProcessor: BehaviorProcessor<List<FanListItemViewState>> = BehaviorProcessor.create()
    private val dataDisposable: Disposable

    override val fansListFlow: Flowable<List<FanListItemViewState>> get() = dataProcessor

    init {
        // The subscription lives as long as the view model and is disposed only in onCleared.
        dataDisposable = streamFansUseCases.getDonatorsList(streamId)
                .map { dList ->
                    return@map dList.mapIndexed { index, rating ->
                        val rowNumber = index + 1
                        // The user data is fetched synchronously for each rating inside the map.
                        val userData = userUserCases.getSharedUser(rating.userId)
                        FanListItemViewState(userData, userData.nick, StringUtils.getSexAgePair(userData), rowNumber, rowNumber.toString(), L10n.localizeSex("fan_donation_info", userData.isMale), rating.diamonds.toString(), rating.coins.toString())
                    }
                }
                .subscribe({
                    dataProcessor.onNext(it)
                }, {
                    // Errors go to handleThrowable instead of the processor, so fansListFlow
                    // itself never errors from here.
                    handleThrowable(it)
                })
    }

    override fun onCloseToListEnd() {
        streamFansUseCases.loadDonators(streamId, false)
    }

    override fun onItemClick(item: FanListItemViewState) {
        if (fanItemClickDisposable.isDisposed) {
            fanItemClickDisposable = streamUseCases.getHosterUserId(streamId)
                    .firstElement()
                    .subscribeOn(Schedulers.io())
                    .subscribe { hosterId ->
                        commandNavigator.navigate(NavigationCommand.To(StreamingNavigationGraphDirections.showUser(item.user.userId, hosterId, streamId)))
                    }
        }
    }

    override fun onCleared() {
        dataDisposable.dispose()
        // Completing the processor ends every fansListFlow subscription.
        dataProcessor.onComplete()
        fanItemClickDisposable.dispose()
    }
}
