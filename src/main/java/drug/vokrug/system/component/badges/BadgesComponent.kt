/*
 * Holds the in-memory badge catalogue, seeded from BadgesCache when the component is built and
 * refreshed from the server by BadgesCategoriesListCommand. A BehaviorProcessor of RequestState
 * drives both flows. A request sets InProgress, and the command callback stores the new list and
 * then emits Received. Each flow turns Received into either the current categories or the owned
 * badge ids. Local edits (owning, adding, repricing) change the category list and write it back to
 * the cache, with category 0 holding the owned badges.
 */
package drug.vokrug.system.component.badges

import android.content.Context
import debug.dbg
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.system.component.CoreComponent
import drug.vokrug.system.component.badges.cmd.BadgesCategoriesListCommand
import drug.vokrug.utils.StatTracker
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import state.RequestState

@NetworkScope
class BadgesComponent(val ctx: Context) : CoreComponent() {

    private val cache = BadgesCache(ctx)
    /**
     * Starting from the cached list lets flows emit data before the server answers.
     */
    private var categories: List<BadgeCategory> = cache.loadFromCache()
    private var requestStateProcessor: BehaviorProcessor<RequestState> =
        BehaviorProcessor.createDefault(RequestState.NotRequested)

    fun invalidateCategoryList() {
        requestStateProcessor.onNext(RequestState.NotRequested)
        // With no subscribers the request is deferred, and the next call to a flow getter triggers
        // it.
        if (!requestStateProcessor.hasSubscribers()) return
        requestCategoryList()
    }

    fun getCategoriesFlow() : Flowable<List<BadgeCategory>> {
        // distinctUntilChanged stops repeated Received values from re-emitting, and the filter
        // passes only Received.
        val tap = requestStateProcessor
            .distinctUntilChanged()
            .filter { s -> s == RequestState.Received }
            .map<List<BadgeCategory>> { s -> categories }
        // Once loaded, the processor replays Received to each new subscriber, so tap emits the
        // current categories at once without a new request.
        if (requestStateProcessor.value == RequestState.Received) return tap
        requestCategoryList()
        // startWith hands out the cached list immediately while the request is running.
        return tap.startWith(categories)
    }

    private fun requestCategoryList() {
        // A request already in progress is not duplicated.
        if (requestStateProcessor.value == RequestState.InProgress) return
        dbg("request CategoriesList")
        requestStateProcessor.onNext(RequestState.InProgress)
        BadgesCategoriesListCommand {
            dbg("save CategoriesListCommand")
            save(it)
            // Received is emitted only after save, so the map in each flow reads the new list.
            requestStateProcessor.onNext(RequestState.Received)
        }.send()
    }

    private fun save(bs: List<BadgeCategory>) {
        categories = bs
        cache.saveToCache(bs)
    }

    fun awaitPurchase(badge: Badge, unique: Long) {
        cache.awaitPurchase(badge, unique)
    }

    fun getUnique(unique: Long): Badge? {
        return cache.getUnique(unique)
    }

    fun ownBadge(badge: Badge) {
        STAT.userAction("own")
        // Id 0 is BADGE_NONE and is never added to the owned category.
        if (badge.id == 0L) return
        val list = categories.toMutableList()
        // A newly created category 0 is appended to the copy, and it becomes visible only when
        // save replaces categories.
        getOrCreateCategory(0L) { list.add(it) }.run {
            // Removing and then inserting moves an already-owned badge to the front instead of
            // duplicating it.
            if (badges.contains(badge)) {
                badges.remove(badge)
            }
            badges.add(0, badge)
        }
        save(list)
    }

    fun changePrice(badgeId: Long, price: Long) {
        val list = categories
        for (category in list) {
            for (badge in category.badges) {
                if (badge.id != badgeId) continue
                // The badge object is changed in place inside categories, so saving the same list
                // persists the new cost.
                badge.cost = price.toInt()
                save(list)
                break
            }
        }
    }

    fun addBadge(badgeId: Long, categoryId: Long, price: Long) {
        val list = categories.toMutableList()
        getOrCreateCategory(categoryId) { list.add(it) }.run {
            val badge = Badge(badgeId, price)
            badges.add(badge)
        }

        save(list)
    }

    private fun getOrCreateCategory(categoryId: Long, onCreated: (BadgeCategory) -> Unit): BadgeCategory {
        var category = getCategoryNullable(categoryId)
        if (category == null) {
            category = BadgeCategory(categoryId)
            onCreated.invoke(category)
        }
        return category
    }

    private fun getCategoryNullable(categoryId: Long): BadgeCategory? {
        return categories.firstOrNull { it.id == categoryId }
    }

    fun getPrice(badgeId: Long): Int {
        return getBadge(badgeId).cost
    }

    fun getMyBadgesFlow(): Flowable<MutableSet<Long>> {
        val tap = requestStateProcessor
            .distinctUntilChanged()
            .filter { s -> s == RequestState.Received }
            .map<MutableSet<Long>> { _ -> getMyBadges() }
        if (requestStateProcessor.value == RequestState.Received) return tap

        requestCategoryList()
        // Unlike getCategoriesFlow there is no startWith, so subscribers receive nothing until
        // Received arrives.
        return tap
    }

    // category 0 holds the badges the user owns
    fun getMyBadges() : MutableSet<Long> {
        // If category 0 is absent, getCategory supplies a placeholder, and the result reflects
        // only that placeholder's badges.
        return getCategory(0L).badges.map { it.id }.toHashSet()
    }

    /**
     * The fallback is a fresh BadgeCategory(0) that is not stored in categories.
     */
    fun getCategory(categoryId: Long) = getCategoryNullable(categoryId) ?: BadgeCategory(0)

    fun getCategoryOfBadge(badge: Badge): BadgeCategory? {
        return categories.firstOrNull { it.badges.contains(badge) }
    }

    /**
     * An unknown id yields a new Badge with cost 0, so getPrice returns 0 for it.
     */
    fun getBadge(badgeId: Long) = getBadgeNullable(badgeId)  ?: Badge(badgeId, 0)

    private fun getBadgeNullable(badgeId: Long): Badge? {
        return categories
            .flatMap { it.badges }
            .firstOrNull { it.id == badgeId  }
    }

    fun hasBadge(badgeId: Long) : Boolean {
        return getBadgeNullable(badgeId) != null
    }

    fun badgePurchased(badgeId: Long): Boolean {
        return getMyBadges().contains(badgeId)
    }

    companion object {
        @JvmField
        val STAT = StatTracker("badges")
        @JvmField
        val BADGE_NONE = Badge(0L, 0)
    }
}
