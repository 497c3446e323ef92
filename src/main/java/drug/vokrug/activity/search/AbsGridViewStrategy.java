/*
 * Grid layouts for the search results list, sharing one implementation across column variants. The
 * constructor asks the subclass for a column count based on the current orientation and builds a
 * GridLayoutManager where the first adapter position fills a whole row. buildView inflates a grid
 * cell and sizes its nick text and badge from the subclass's dimension resources. fillView either
 * blanks a recycled cell or binds a user, wiring profile and, when the search config allows it,
 * chat clicks.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.R;
import drug.vokrug.activity.material.main.search.SearchConfig;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;

public abstract class AbsGridViewStrategy extends SearchViewStrategy {
    private final int columnCount;
    private GridLayoutManager layoutManager;

    protected AbsGridViewStrategy(Context context, int type) {
        super(type);
        // getColumnCount runs inside the superclass constructor, before any subclass field is set,
        // so implementations must depend only on the orientation flag.
        columnCount = getColumnCount(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        layoutManager = new GridLayoutManager(context, columnCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the first item spans the whole row
                if (position < 1) {
                    return columnCount;
                }
                return 1;
            }
        });
    }

    public abstract int getColumnCount(boolean isLandscape);

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public int getBackgroundColor() {
        return Config.NEW_SEARCH_BACKGROUND.getInt();
    }

    private class Holder extends RecyclerView.ViewHolder {
        SearchItemView view;

        public Holder(View itemView) {
            super(itemView);
            // The grid layout's root must be a SearchItemView, or this cast throws.
            view = (SearchItemView) itemView;
            Resources res = view.getContext().getResources();
            int size = res.getDimensionPixelSize(getNickSizeDimen());
            // The dimension is already in pixels, so the unit is set to PX to avoid scaling it a
            // second time.
            view.nick.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            view.setBageSize(res.getDimensionPixelSize(getBadgeSizeDimen()));
        }
    }

    @Override
    public RecyclerView.ViewHolder buildView(LayoutInflater inflate, ViewGroup parent, int viewType) {
        return new Holder(inflate.inflate(R.layout.view_grid_search, parent, false));
    }

    @Override
    public void fillView(RecyclerView.ViewHolder holder, @Nullable UserInfo user) {
        Holder viewHolder = (Holder) holder;
        // A null user blanks the cell and drops its tag and listeners, so a recycled cell keeps no
        // click target from its earlier user.
        if (user == null) {
            viewHolder.view.hideAll();
            viewHolder.view.setTag(null);
            viewHolder.view.setOnClickListener(null);
            viewHolder.view.gradient.setOnClickListener(null);
            return;
        }
        viewHolder.view.bindView(user);
        viewHolder.view.setTag(user);
        viewHolder.view.gradient.setTag(user);
        setProfileClick(viewHolder.view, user);

        // The search config is parsed from JSON on every bind, so a config change shows up on the
        // next bound cell.
        SearchConfig config = Config.SEARCH.objectFromJson(SearchConfig.class);
        View chatAction = viewHolder.view.findViewById(R.id.chat_action);
        if (config.toChat) {
            chatAction.setVisibility(View.VISIBLE);
            setChatClick(viewHolder.view.gradient, user);
        } else {
            chatAction.setVisibility(View.GONE);
        }
    }

    @Override
    public int getFooterLayout() {
        return R.layout.view_search_footer;
    }

    protected abstract int getNickSizeDimen();

    protected abstract int getBadgeSizeDimen();
}
