/*
 * Holds the three search layouts and picks the current one from a counter stored in shared
 * preferences. Once a count exists, peekCurrentStrategy uses the count modulo the number of
 * strategies as an index. Before that, it matches the default layout name from the search config.
 * changeToType advances the counter until a strategy of the wanted type becomes current.
 */
package drug.vokrug.activity.material.main.search.strategy;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.SearchConfig;
import drug.vokrug.config.Config;

import java.util.ArrayList;
import java.util.List;

import qr.PreferenceCounter;

public class SearchStrategyFactory {
    final Context ctx;
    /**
     * Order matters because the stored counter indexes this list: 0 is grid MANY, 1 is grid FEW
     * and 2 is list. Reordering changes which layout a saved count selects.
     */
    final List<IMaterialSearchStrategy> strategies = new ArrayList<>();
    private final PreferenceCounter counter;

    public SearchStrategyFactory(Context ctx, Consumer avatarAction, Consumer chatAction, Action scrollToBottom) {
        this.ctx = ctx;
        this.counter = new PreferenceCounter(ctx, "SearchStrategyFactory");
        int columnCount = ctx.getResources().getInteger(R.integer.material_search_column_count);
        strategies.add(new GridSearchStrategy(GridSearchStrategy.MANY, columnCount, ctx, avatarAction, chatAction, scrollToBottom));
        columnCount = ctx.getResources().getInteger(R.integer.material_search_column_count_2);
        strategies.add(new GridSearchStrategy(GridSearchStrategy.FEW, columnCount, ctx, avatarAction, chatAction, scrollToBottom));
        strategies.add(new ListSearchStrategy(ctx, avatarAction, chatAction, scrollToBottom));
    }

    /**
     * Each pass increments first and then checks. Example: at count 4 (index 1, FEW), asking for
     * type 0 gives 5, index 2 (the list), and returns. Asking for the type already current cycles
     * through all three and lands on it again after three increments. An unmatched type also ends
     * after three increments, back on the starting strategy. With no stored count, the first
     * increment writes 1.
     */
    public void changeToType(int newType) {
        for (int i = 0; i < strategies.size(); i++) {
            // advance the stored strategy counter by one
            SharedPreferences preferences = counter.preferences;
            String key = counter.key;
            long count = preferences.getLong(key, 0L);
            preferences.edit().putLong(key, count + 1L).apply();
            if (peekCurrentStrategy().getType() == newType) {
                return;
            }
        }
    }

    public List<IMaterialSearchStrategy> getStrategies() {
        return strategies;
    }

    public IMaterialSearchStrategy peekCurrentStrategy() {
        if (counter.preferences.contains(counter.key)) {
            // The long count is reduced modulo the list size before the cast, so the index stays
            // within 0..2 for non-negative counts.
            int num = (int) (counter.preferences.getLong(counter.key, 0L) % strategies.size());
            return strategies.get(num);
        } else {
            // Until the counter is first written, the config's defaultTypeMaterial is matched
            // against each strategy's getTypeName.
            final SearchConfig searchConfig = Config.SEARCH.objectFromJson(SearchConfig.class);
            for (int i = 0; i < strategies.size(); i++) {
                final IMaterialSearchStrategy strategy = strategies.get(i);
                if (searchConfig.defaultTypeMaterial.equals(strategy.getTypeName())) {
                    return strategy;
                }
            }
        }
        // Fallback when the configured name matches none of grid3, grid2 or list.
        return strategies.get(0);
    }
}
