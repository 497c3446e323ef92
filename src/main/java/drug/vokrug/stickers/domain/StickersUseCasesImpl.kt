/*
 * Builds the sticker use cases on top of IStickersRepository, adding VIP unlocking, category
 * ordering, merging of recent and promo stickers, text-driven hints and purchase handling. Every
 * category lookup here goes through getCategoryList, so VIP unlocking and ordering also apply to
 * single-category results and to isStickerPurchased. Purchase executors route both payment paths
 * into purchasePack, which stores the returned balance before handing the answer on.
 */
package drug.vokrug.stickers.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.sticker.Sticker
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.stickers.data.StickerHintsRepository
import drug.vokrug.user.IUserUseCases
import drug.vokrug.vip.IVipBenefitsUseCase
import drug.vokrug.vip.model.VipBenefit
import io.reactivex.Single
import io.reactivex.Flowable
import io.reactivex.Maybe

@UserScope
class StickersUseCasesImpl(
    private val repository: IStickersRepository,
    private val stickersHintsRepository: StickerHintsRepository,
    private val userUseCases: IUserUseCases,
    private val vipBenefitsUseCase: IVipBenefitsUseCase,
    private val balanceRepository: IBalanceRepository
) : IStickersUseCases {

    /**
     * Promo categories sort first, then purchased ones, and sortedWith keeps repository order
     * among equal keys. For example, A(promo=false, purchased=true) and B(promo=true,
     * purchased=false) come out as B, A.
     */
    private val categoriesComparator = compareByDescending<StickerCategory> { it.promo }.thenByDescending { it.purchased }

    override fun addCategory(newCategory: StickerCategory) {
        repository.addCategory(newCategory)
    }

    override fun getCategory(categoryId: Long): Maybe<StickerCategory> {
        // Only the first emitted list is used, so the Maybe completes, and it is empty when no
        // category has this id.
        return getCategoryList()
            .firstElement()
            .flatMap { categories ->
                val category = categories.firstOrNull { it.id == categoryId }
                if (category != null) Maybe.just(category)
                else Maybe.empty<StickerCategory>()
            }
    }

    override fun getCategoryForSticker(stickerId: Long): Maybe<StickerCategory> {
        // Empty if the repository knows no category for the sticker or the category list lacks
        // that id.
        return getCategoryId(stickerId)
            .flatMap { categoryId ->
                getCategoryList()
                    .firstElement()
                    .flatMap { categories ->
                        val category = categories.firstOrNull { it.id == categoryId }
                        category?.let { Maybe.just(it) } ?: Maybe.empty<StickerCategory>()
                    }
            }
    }

    override fun getCategoryId(stickerId: Long): Maybe<Long> {
        return repository.getCategoryIdForSticker(stickerId)
    }

    override fun getCategoryList(): Flowable<List<StickerCategory>> {
        return repository.getCategories()
            .map {
                // The VIP level is read anew on each repository emission, so a level change shows
                // up only with the next emitted list.
                if (vipBenefitsUseCase.isBenefitAvailable(userUseCases.getSharedCurrentUser().vipLevel, VipBenefit.STICKERS)) {
                    // Copies mark categories as purchased for this user without changing the
                    // repository's objects.
                    it.map { category -> category.copy(purchased = true) }
                } else {
                    it
                }
            }
            .map { it.sortedWith(categoriesComparator) }
    }

    override fun getCategoryWithStickers(categoryId: Long): Maybe<Pair<StickerCategory, List<Sticker>>> {
        return getCategory(categoryId)
            .flatMap { category ->
                getStickers(categoryId).firstElement().map { list -> category to list }
            }
    }

    override fun getRecentStickers(): Flowable<List<Sticker>> {
        // combineLatest emits only after both sources have emitted once. Recent stickers keep
        // their order and promo stickers not already among them are appended, so recent [1, 2]
        // with promo [2, 3] gives [1, 2, 3].
        return Flowable.combineLatest(repository.getRecentStickers(), repository.getPromoStickers()) { recent: List<Sticker>, promo: List<Sticker> ->
                val result = recent.toMutableList()
                promo.forEach {
                    if (it !in recent) result.add(it)
                }
                result
            }
    }

    override fun getSticker(stickerId: Long): Maybe<Sticker> {
        return repository.getSticker(stickerId)
    }

    override fun getStickers(categoryId: Long): Flowable<List<Sticker>> {
        return repository.getStickers(categoryId)
    }

    override fun getStickersHints(textFlow: Flowable<CharSequence>, currentUserSex: Boolean): Flowable<Pair<List<Sticker>, String>> {
        // switchMapMaybe drops the pending lookup for older text when new text arrives, and each
        // result is paired with its text so callers can tell which input it answers.
        return textFlow.switchMapMaybe { text ->
                if (text.isEmpty()) {
                    // Empty text gives an empty list at once without asking the hints repository.
                    Maybe.just(emptyList<Sticker>() to text.toString())
                } else {
                    // If this lookup completes empty, nothing is emitted for this text.
                    repository.getStickers(stickersHintsRepository.find(text, currentUserSex))
                        .map { it to text.toString() }
                }
            }
    }

    override fun getStickersPurchaseExecutor(categoryId: Long): IPurchaseExecutor {
        return object : IPurchaseExecutor() {
            /**
             * The store path forwards the executor's unique value, while the wallet path passes
             * null.
             */
            override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> = purchasePack(categoryId, unique)

            override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> = purchasePack(categoryId, null)
        }
    }

    override fun invalidateStickers()   {
        repository.invalidateStickers()
    }

    override fun isStickerPurchased(stickerId: Long): Single<Boolean> {
        return getCategoryForSticker(stickerId)
            .map { it.purchased }
            .switchIfEmpty(Single.just(false))
    }

    override fun updateRating(stickerId: Long) {
        repository.updateRating(stickerId)
    }

    private fun purchasePack(categoryId: Long, unique: Long?): Maybe<IPurchaseExecutor.AnswerType> {
        return repository.purchasePack(categoryId, unique)
                .doOnSuccess {
                    balanceRepository.storeBalance(it.second)
                }
                .map { it.first }
    }
}
