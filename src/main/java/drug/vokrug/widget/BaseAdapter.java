/*
 * Serves as a base list adapter that keeps items in its own List, not in ArrayAdapter's storage,
 * and overrides getItem, getCount, add and getPosition to use that list. Each row's popup menu is
 * handled by one OrangeMenu. Subclasses build or recycle the row view themselves, then pass it to
 * super.getView, which attaches the avatar click listener to the holder's icon and lets the menu
 * check the row. Ids come from each item's getId and are reported as stable.
 */
package drug.vokrug.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import drug.vokrug.system.Config;
import drug.vokrug.utils.UnifyStatistics;

import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public abstract class BaseAdapter<T extends OrangeMenu.Identifiable> extends ArrayAdapter<T> implements IOrangeMenu {

    /**
     * setData replaces this list as a whole, and getData returns this same instance, so edits made
     * outside need a notifyDataSetChanged afterwards.
     */
    private List<T> data = new ArrayList<>();
    private final LayoutInflater factory;
    private final OrangeMenu menu;
    private View.OnClickListener avaClickListener;

    public BaseAdapter(Context context, @UnifyStatistics.Source String source) {
        super(context, 0);
        factory = LayoutInflater.from(context);
        menu = new OrangeMenu(context, source);
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        Long id = getItem(position).getId();
        // A null id maps to -1, so several items without ids all share id -1.
        return id == null ? -1 : id;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void add(T object) {
        data.add(object);
        notifyDataSetChanged();
    }

    public void setData(List<T> data) {
        // Rows are fetched by index on every getView, so only index-friendly lists are accepted. A
        // LinkedList, for example, throws IllegalArgumentException.
        if (!(data instanceof RandomAccess))
            throw new IllegalArgumentException();
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getPosition(T item) {
        return data.indexOf(item);
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is read here without a null check, so subclasses must pass a non-null view.
        // Its tag must be a BaseViewHolder or null.
        BaseViewHolder holder = (BaseViewHolder) convertView.getTag();
        if (holder != null && avaClickListener != null && holder.icon != null)
            holder.icon.setOnClickListener(avaClickListener);
        menu.checkListItemView(convertView);
        return convertView;
    }

    @Override
    public void requestMenu(ViewGroup container, OrangeMenu.Identifiable item) {
        menu.requestMenu(container, item);
    }

    @Override
    public boolean closeMenu() {
        return menu.closeMenu();
    }

    public final int getChunkSize() {
        // The chunk size is read from Config on every call and is not cached.
        return Config.getInt(Config.LIST_CHUNK_KEY);
    }

    public LayoutInflater getViewFactory() {
        return factory;
    }

    public List<T> getData() {
        return data;
    }

    public void setOnAvatarClickListener(View.OnClickListener avaClickListener) {
        this.avaClickListener = avaClickListener;
    }
}
