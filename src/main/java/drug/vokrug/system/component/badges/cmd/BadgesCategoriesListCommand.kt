package drug.vokrug.system.component.badges.cmd

import drug.vokrug.dagger.Components
import drug.vokrug.server.data.Command
import drug.vokrug.system.component.badges.Badge
import drug.vokrug.system.component.badges.BadgeCategory
import timber.log.Timber

/**
 * Loads the badge shop: pages through the category ids (BADGE_CATEGORIES_LIST, 130: page size and
 * offset; answer: flags, where flags[1] says more pages follow, and the ids), then each category's
 * badges (BADGES_LIST, 131: category id, page size and offset; answer: flags as above, badge ids
 * and their prices). The callback gets the whole list once every category has its badges.
 */
class BadgesCategoriesListCommand private constructor(
    private val offset: Long,
    private val categories: MutableList<BadgeCategory>,
    private val callback: (List<BadgeCategory>) -> Unit
) : Command(BADGE_CATEGORIES_LIST, Components.getCommandQueueComponent()) {

    /**
     * Starts at offset 0 with an empty list. Every later page shares this list and callback, so
     * ids pile up in server order.
     */
    constructor(callback: (List<BadgeCategory>) -> Unit) : this(0L, mutableListOf(), callback)

    init {
        addParam(PAGE_SIZE)
        // The offset grows by PAGE_SIZE for each page, so the third page asks for offset 40.
        addParam(offset)
    }

    override fun parseAnswer(command: Long, params: Array<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val flags = params[0] as Array<Boolean>
        @Suppress("UNCHECKED_CAST")
        val ids = params[1] as Array<Long>
        ids.forEach { categories.add(BadgeCategory(it)) }
        // A flags array without a second item counts as the last page.
        if (flags.size > 1 && flags[1]) {
            BadgesCategoriesListCommand(offset + PAGE_SIZE, categories, callback).send()
        } else {
            loadBadges()
        }
    }

    private fun loadBadges() {
        // With no categories no badge request is sent, so the callback has to run here or it never
        // would.
        if (categories.isEmpty()) {
            callback(categories)
            return
        }
        // The categories still loading. Answers may arrive in any order, and the callback runs
        // once, when the last one is in.
        val remaining = categories.toMutableSet()
        categories.forEach { category ->
            BadgesListCommand(category, 0L) {
                remaining.remove(category)
                Timber.tag("BadgesComponent").d("got category %d, left: %d", category.id, remaining.size)
                if (remaining.isEmpty()) callback(categories)
            }.send()
        }
    }

    /**
     * One page of a category's badges; the next page is asked for until the server says none
     * follow, then onLoaded runs.
     */
    private class BadgesListCommand(
        private val category: BadgeCategory,
        private val offset: Long,
        private val onLoaded: () -> Unit
    ) : Command(BADGES_LIST, Components.getCommandQueueComponent()) {

        init {
            addParam(category.id)
            addParam(PAGE_SIZE)
            addParam(offset)
        }

        override fun parseAnswer(command: Long, params: Array<Any?>) {
            @Suppress("UNCHECKED_CAST")
            val flags = params[0] as Array<Boolean>
            @Suppress("UNCHECKED_CAST")
            val ids = params[1] as Array<Long>
            @Suppress("UNCHECKED_CAST")
            val costs = params[2] as Array<Long>
            // A badge whose price is missing from the answer costs 0.
            ids.forEachIndexed { i, id -> category.badges.add(Badge(id, costs.getOrElse(i) { 0L })) }
            if (flags.size > 1 && flags[1]) {
                BadgesListCommand(category, offset + PAGE_SIZE, onLoaded).send()
            } else {
                onLoaded()
            }
        }
    }

    companion object {
        private const val BADGE_CATEGORIES_LIST = 130
        private const val BADGES_LIST = 131
        private const val PAGE_SIZE = 20L
    }
}
