/*
 * Supplies SearchRangeConfigurableCalculator to the graph, unscoped, so each injection point gets
 * a newly constructed calculator.
 */
package drug.vokrug.search.dagger

import dagger.Module
import dagger.Provides
import drug.vokrug.search.searchrange.domain.SearchRangeConfigurableCalculator

@Module
class SearchRangeCalculatorModule {

    @Provides
    fun provideSearchRangeCalculator(): SearchRangeConfigurableCalculator {
        return SearchRangeConfigurableCalculator()
    }
}
