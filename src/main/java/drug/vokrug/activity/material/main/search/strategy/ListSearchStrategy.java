/*
 * Single-column variant of the search layout strategy. decorate attaches a SearchAdapter, a
 * LinearLayoutManager and a paging scroll listener to the RecyclerView and returns the adapter,
 * and the getters report the "list" name, label key and list avatar type.
 */
package drug.vokrug.activity.material.main.search.strategy;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import drug.vokrug.activity.material.main.search.SearchAdapter;
import drug.vokrug.imageloader.domain.ImageType;

public class ListSearchStrategy implements IMaterialSearchStrategy {
    private final Context ctx;
    private final Consumer avatarAction;
    private final Consumer chatAction;
    private final Action scrollToBottom;

    public ListSearchStrategy(Context ctx, Consumer avatarAction, Consumer chatAction, Action scrollToBottom) {
        this.ctx = ctx;
        this.avatarAction = avatarAction;
        this.chatAction = chatAction;
        this.scrollToBottom = scrollToBottom;
    }

    @Override
    public SearchAdapter decorate(RecyclerView recyclerView) {
        // columnsCount() is 1, so the adapter is built for a single column.
        SearchAdapter adapter = new SearchAdapter(ctx, avatarAction, chatAction, columnsCount());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Uses the default thresholds: the bottom callback runs within two items of the end, and
        // the start callback is null, so nothing fires near the top.
        recyclerView.addOnScrollListener(new DataLoaderScrollListener(layoutManager, recyclerView, scrollToBottom, null));
        return adapter;
    }

    @Override
    public int columnsCount() {
        return 1;
    }

    @Override
    public String getTypeName() {
        return "list";
    }

    @Override
    public String getL10nKey() {
        return "search_style_list";
    }

    @Override
    public String getAvatarType() {
        return ImageType.AVATAR.getListType();
    }

    @Override
    public int getType() {
        // 0 differs from both grid type codes (1 and 2), which lets
        // SearchStrategyFactory.changeToType tell this strategy apart.
        return 0;
    }
}
