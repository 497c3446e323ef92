/*
 * Returns a new strategy instance on every call; @JvmStatic lets Java callers invoke these without
 * going through INSTANCE.
 */
package drug.vokrug.activity.material.main.search.params.viewstrategies

import drug.vokrug.activity.material.main.search.params.ISearchViewStrategy

object ViewStrategiesFactory {
    @JvmStatic
    fun getSearchFellowsStrategy(): ISearchViewStrategy {
        return SearchFellowsViewStrategyNewImpl()
    }

    @JvmStatic
    fun getSearchFriendsStrategy(): ISearchViewStrategy {
        return SearchFriendsViewStrategyNewImpl()
    }
}
