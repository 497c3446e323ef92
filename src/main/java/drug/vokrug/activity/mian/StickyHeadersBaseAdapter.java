/*
 * Base adapter for sticky-header lists in which each item reports its group; the group id also
 * serves as the header id. Before the superclass binds a row, getView tells the row whether to
 * draw its divider, and a row that ends its group gets no divider, so no line sits just above the
 * next header.
 */
package drug.vokrug.activity.mian;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.views.sticky.StickyListHeadersAdapter;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

public abstract class StickyHeadersBaseAdapter<T extends OrangeMenu.Identifiable & StickyHeadersBaseAdapter.IGroupable> extends BaseAdapter<T> implements StickyListHeadersAdapter {

    public StickyHeadersBaseAdapter(Context context, @UnifyStatistics.Source String stringSource) {
        super(context, stringSource);
    }

    @Override
    @NonNull
    public View getView(int position, View view, ViewGroup parent) {
        // Only a recycled view already carries a BaseViewHolder tag, so only those views have
        // their divider set here.
        if (view != null) {
            Object tag = view.getTag();
            if (tag != null && tag instanceof BaseViewHolder) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) tag;
                baseViewHolder.root.setDrawDivider(!isLastItemOfGroup(position));
            }
        }
        return super.getView(position, view, parent);
    }

    @Override
    public long getHeaderId(int position) {
        return getItem(position).getGroupId();
    }

    protected boolean isLastItemOfGroup(int position) {
        // The count check runs first, so position + 1 is never read past the end. With 3 items,
        // position 2 is always last, and groups are compared only for positions 0 and 1. Items of
        // one group must be adjacent for this to mark the true end.
        return position == getCount() - 1 || getHeaderId(position) != getHeaderId(position + 1);
    }

    public interface IGroupable {
        long getGroupId();
    }
}
