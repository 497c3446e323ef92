/*
 * Grid variant of the search layout strategy. decorate installs a SearchAdapter, a
 * GridLayoutManager with a span-size lookup and a paging scroll listener on the RecyclerView, then
 * returns the adapter. The type code only selects which pair of names the grid reports, and the
 * column count is supplied separately.
 */
package drug.vokrug.activity.material.main.search.strategy;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import drug.vokrug.activity.material.main.search.SearchAdapter;
import drug.vokrug.imageloader.domain.ImageType;

public class GridSearchStrategy implements IMaterialSearchStrategy {

    /**
     * Type codes: MANY selects the grid3 names, and any other value, FEW included, selects grid2.
     */
    public static final int FEW = 1;
    public static final int MANY = 2;

    private final Context ctx;
    final int columnCount;
    private final Consumer avatarAction;
    private final Consumer chatAction;
    private final Action scrollToBottom;
    private int type;

    public GridSearchStrategy(int type, int columnCount, Context ctx, Consumer avatarAction, Consumer chatAction, Action scrollToBottom) {
        this.type = type;
        this.columnCount = columnCount;
        this.ctx = ctx;
        this.avatarAction = avatarAction;
        this.chatAction = chatAction;
        this.scrollToBottom = scrollToBottom;
    }

    @Override
    public int columnsCount() {
        return columnCount;
    }

    @Override
    public SearchAdapter decorate(RecyclerView recyclerView) {
        SearchAdapter adapter = new SearchAdapter(ctx, avatarAction, chatAction, columnsCount());
        final GridLayoutManager layoutManager = new GridLayoutManager(ctx, columnCount);
        // The span lookup receives the same column count and the adapter that the layout manager
        // and the adapter itself use.
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(columnCount, adapter));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Loads more once the last visible item is within five rows of the end; for example, 3
        // columns give a threshold of 15 items. No start callback is installed.
        recyclerView.addOnScrollListener(new DataLoaderScrollListener(layoutManager, recyclerView, scrollToBottom, columnsCount() * 5, null, 0));
        return adapter;
    }

    @Override
    public String getTypeName() {
        return type == 2 ? "grid3" : "grid2";
    }

    @Override
    public String getAvatarType() {
        return ImageType.AVATAR.getMiddleType();
    }

    @Override
    public String getL10nKey() {
        return type == 2 ? "search_style_grid3" : "search_style_grid2";
    }

    @Override
    public int getType() {
        return type;
    }
}
