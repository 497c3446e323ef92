/*
 * Passes every adapter call, data and observers alike, to the wrapped adapter, so the list sees
 * exactly its groups, children, ids and view types. FloatingGroupExpandableListView requires this
 * type. Besides the list's usual calls, it asks this adapter directly for the group row it draws
 * floating at the top.
 */
package drug.vokrug.views.sticky.expandable;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * The adapter a FloatingGroupExpandableListView shows: it hands every call to the wrapped
 * adapter, so the list can also ask it for the group row it keeps floating over the top.
 */
public class WrapperExpandableListAdapter extends BaseExpandableListAdapter {

    private final BaseExpandableListAdapter wrappedAdapter;

    public WrapperExpandableListAdapter(BaseExpandableListAdapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
    }

    public BaseExpandableListAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    /**
     * Observers are registered on the wrapped adapter, so notifying either it or this wrapper
     * reaches the list's observers.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrappedAdapter.unregisterDataSetObserver(observer);
    }

    /**
     * Forwarded rather than using this wrapper's own observable, which has no observers
     * registered.
     */
    @Override
    public void notifyDataSetChanged() {
        wrappedAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        wrappedAdapter.notifyDataSetInvalidated();
    }

    @Override
    public int getGroupCount() {
        return wrappedAdapter.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return wrappedAdapter.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return wrappedAdapter.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return wrappedAdapter.getChild(groupPosition, childPosition);
    }

    /**
     * Ids and the stable-id flag come from the wrapped adapter, so the list's id-based tracking
     * follows its data.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return wrappedAdapter.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return wrappedAdapter.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return wrappedAdapter.hasStableIds();
    }

    /**
     * The floating list calls this too. For the same group it passes the view it floated before as
     * convertView, and null for a new group.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return wrappedAdapter.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return wrappedAdapter.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return wrappedAdapter.isChildSelectable(groupPosition, childPosition);
    }

    /**
     * View types come from the wrapped adapter, so recycled rows are handed back only to rows of
     * the same type.
     */
    @Override
    public int getGroupTypeCount() {
        return wrappedAdapter.getGroupTypeCount();
    }

    @Override
    public int getGroupType(int groupPosition) {
        return wrappedAdapter.getGroupType(groupPosition);
    }

    @Override
    public int getChildTypeCount() {
        return wrappedAdapter.getChildTypeCount();
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return wrappedAdapter.getChildType(groupPosition, childPosition);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return wrappedAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEmpty() {
        return wrappedAdapter.isEmpty();
    }

    /**
     * Reported on so that the wrapped adapter's own handling of expansion and collapse still runs.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        wrappedAdapter.onGroupExpanded(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        wrappedAdapter.onGroupCollapsed(groupPosition);
    }
}
