/*
 * Runs the paged photo line for the current search region: it asks the photo line repository for
 * item pages and status, turns the stored items into cached view models, and carries out
 * purchases. Each request reads the region from the search params, subscribes, and passes the
 * answer to a handler that updates the repository's list, has-more flag, status and price. A
 * successful purchase sets a flag and reloads the list; when that load succeeds, index 0 is
 * emitted on the position flow. All subscriptions share one composite, which destroy clears along
 * with the view-model cache and the repository cache.
 */
package drug.vokrug.search.domain

import android.app.Activity
import drug.vokrug.RequestResult
import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.search.data.IPhotoLineRepository
import drug.vokrug.search.data.ISearchRepository
import drug.vokrug.search.data.entity.PhotoLineItem
import drug.vokrug.search.data.entity.PhotoLineItemViewModel
import drug.vokrug.search.data.entity.PhotoLineItemsAnswer
import drug.vokrug.search.data.entity.PhotoLineStatusAnswer
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.IUserUseCases

@UserScope
class PhotoLineUseCases(
    private val photolineRepository: IPhotoLineRepository,
    private val searchRepository: ISearchRepository,
    private val userNavigator: IUserNavigator,
    private val userUseCases: IUserUseCases,
    private val balanceRepository: IBalanceRepository
) : IPhotoLineUseCases {

    companion object {
        /**
         * Page size sent with every list request.
         */
        const val PHOTO_LINE_LIMIT = 30
        /**
         * Once any page has loaded successfully, this value becomes the offset, so later requests
         * send -1 instead of a counted offset.
         */
        const val AUTO_CALC = -1
        const val FIRST_ELEMENT = 0
    }

    /**
     * Starts at 0, becomes AUTO_CALC after a successful page, and clear sets it back to 0.
     */
    private var photoListOffset = 0
    /**
     * A successful purchase sets this flag; the next successful list answer clears it and emits
     * FIRST_ELEMENT once.
     */
    private var needShowFirstElement = false
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    private val viewModelCache = hashMapOf<Long, PhotoLineItemViewModel>()
    /**
     * This processor is hot, so a position emitted while nobody is subscribed is dropped.
     */
    private val photoListPositionProcessor = io.reactivex.processors.PublishProcessor.create<Int>()

    override fun getItemViewModelListFlow(): io.reactivex.Flowable<List<PhotoLineItemViewModel>> =
        photolineRepository.photoLineListFlow
                .map { toItemViewModelList(it) }

    override fun getPhotoLineStatusFlow(): io.reactivex.Flowable<Boolean> =
        photolineRepository.photoLineStatusFlow

    override fun getPhotoListPositionFlow(): io.reactivex.Flowable<Int> =
        photoListPositionProcessor

    // Search region first, then the geo code, then the current user's region
    private fun getActualRegionCode(): String {
        with(searchRepository.getSearchUsersParams()) {
            // If regionCode is blank and geoCode is null, orEmpty turns null into "", which is
            // blank, so the current user's region is used.
            return regionCode.ifBlank { geoCode.orEmpty().ifBlank { userUseCases.getExtendedCurrentUser().regionCode } }
        }
    }

    // View models are cached by the sum of date and user id
    private fun getItemViewModel(item: PhotoLineItem): PhotoLineItemViewModel {
        // Entries stay until destroy, so each later list emission reuses the same view model for a
        // key.
        return viewModelCache.getOrPut(item.date + item.userId) {
            PhotoLineItemViewModel(userUseCases.getSharedUser(item.userId), item.date, ::showUserProfile)
        }
    }

    private fun showUserProfile(v: Activity?, id: Long, source: String) {
        // A null activity makes the profile click do nothing.
        v?.let { userNavigator.showProfile(it, id, source) }
    }

    private fun toItemViewModelList(data: List<PhotoLineItem>): List<PhotoLineItemViewModel> =
        data.map { getItemViewModel(it) }

    /**
     * A store purchase passes the executor's unique value, while a wallet purchase passes null and
     * ignores costCoins.
     */
    override fun getPurchaseExecutor(regionCode: String): IPurchaseExecutor = object : IPurchaseExecutor() {
        override fun purchased() = purchase(regionCode, unique)
        override fun purchasedFromWallet(costCoins: Int) = purchase(regionCode, null)
    }

    /**
     * doOnSuccess runs before map, so the balance is stored and any reload is started before the
     * caller receives the answer type.
     */
    private fun purchase(regionCode: String, unique: Long?): io.reactivex.Maybe<IPurchaseExecutor.AnswerType> =
        photolineRepository.purchase(regionCode, unique)
                .doOnSuccess { handlePurchaseResult(it) }
                .map { it.getPurchaseAnswerType() }

    private fun Pair<IPurchaseExecutor.AnswerType, Balance>.getPurchaseAnswerType() = first

    private fun handlePurchaseResult(answer: Pair<IPurchaseExecutor.AnswerType, Balance>) {
        val (purchase: IPurchaseExecutor.AnswerType, balance: Balance) = answer

        when (purchase) {
            IPurchaseExecutor.AnswerType.SUCCESS -> {
                needShowFirstElement = true
                requestPhotoLineList()
            }
            else -> { }
        }
        // The balance is stored for every answer type, not only for SUCCESS.
        balanceRepository.storeBalance(balance)
    }

    private fun handlePhotoLineListAnswer(answer: PhotoLineItemsAnswer) {
        when (answer.result){
            // On a failure, has-more is set to false, which stops paging; the offset is not
            // changed.
            RequestResult.TIMEOUT, RequestResult.ERROR -> photolineRepository.setPhotoLineListHasMore(false)
            RequestResult.SUCCESS -> with(photolineRepository) {
                photoListOffset = AUTO_CALC
                addPhotoLineList(answer.list)
                setPhotoLineListHasMore(answer.hasMore)
                if(needShowFirstElement) {
                    needShowFirstElement = false
                    photoListPositionProcessor.onNext(FIRST_ELEMENT)
                }
            }
            // An in-progress answer changes nothing.
            RequestResult.IN_PROGRESS -> {}
        }
    }

    private fun handlePhotoLineStatusAnswer(answer: PhotoLineStatusAnswer) {
        when (answer.result){
            // On a failure, the photo line is reported as disabled and the price is left as it
            // was.
            RequestResult.TIMEOUT, RequestResult.ERROR -> photolineRepository.setPhotoLineStatus(false)
            RequestResult.SUCCESS -> with(photolineRepository) {
                setPhotoLineStatus(answer.enabled)
                promotePhotoLinePrice = answer.cost
            }
            RequestResult.IN_PROGRESS -> {}
        }
    }

    /**
     * Rewinds paging so the next request starts at offset 0 with has-more set; the stored list is
     * not touched.
     */
    override fun clear() {
        photoListOffset = 0
        photolineRepository.setPhotoLineListHasMore(true)
    }

    override fun destroy() {
        viewModelCache.clear()
        photolineRepository.resetPhotoLineListCahce()
        // clear, unlike dispose, leaves the composite able to take later subscriptions.
        compositeDisposable.clear()
    }

    override fun loadData(newer: Boolean) {
        // Only older data is requested; newer = true does nothing.
        if (!newer) {
            requestPhotoLineList()
        }
    }

    override fun requestPhotoLineList() {
        // Each call adds a new subscription, and the region is read again each time, so filter
        // changes take effect.
        photolineRepository.requestPhotoLineItems(PHOTO_LINE_LIMIT, photoListOffset, getActualRegionCode())
                .subscribeWithLogError(::handlePhotoLineListAnswer)
                .storeToComposite(compositeDisposable)
    }

    override fun requestPhotoLineStatus() {
        photolineRepository.requestPhotoLineStatus(getActualRegionCode())
                .subscribeWithLogError(::handlePhotoLineStatusAnswer)
                .storeToComposite(compositeDisposable)
    }

}
