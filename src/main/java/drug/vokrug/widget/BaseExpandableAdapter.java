/*
 * Backs an ExpandableListView with groups, each a list of items that carry ids. It keeps every
 * group's expanded or collapsed state across data updates. setList registers listeners that record
 * the user's expand and collapse by group id. setData replaces the groups and replays the recorded
 * state onto the list, expanding groups it has not seen before. Group ids are positions, so the
 * state follows the position and not the group's contents. Subclasses supply the views, and
 * getChildView attaches the avatar click listener to a holder's icon.
 */
package drug.vokrug.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.component.UsersRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseExpandableAdapter<T extends Identifiable> extends BaseExpandableListAdapter {

    /**
     * True while trackExpandState drives the list, so the listeners do not record its own expand
     * and collapse calls.
     */
    private boolean trackingExpandState;
    private View.OnClickListener mOnAvaClickListener;
    private final Context context;
    private final LayoutInflater viewFactory;
    private final List<List<T>> data = new ArrayList<List<T>>();
    /**
     * Maps group id (the position) to its expanded flag; entries outlive setData and are never
     * removed.
     */
    private final Map<Long, Boolean> expandState = new HashMap<Long, Boolean>();
    private ExpandableListView mList;

    public BaseExpandableAdapter(Context context, @UnifyStatistics.Source String source) {
        this.context = context;
        viewFactory = LayoutInflater.from(context);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getChild(groupPosition, childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView must already be inflated by a subclass and tagged with a BaseViewHolder. The
        // listener is attached only when the holder has an icon.
        BaseViewHolder viewHolder = (BaseViewHolder) convertView.getTag();
        if (viewHolder != null && mOnAvaClickListener != null && viewHolder.icon != null) {
            viewHolder.icon.setOnClickListener(mOnAvaClickListener);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return data.get(groupPosition).size();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }

    public UserInfo getUser(Long userId) {
        UsersRepository component = Components.getUserStorageComponent();
        return component == null ? null : component.getUser(userId);
    }

    public LayoutInflater getViewFactory() {
        return viewFactory;
    }

    public void setData(List<List<T>> groups) {
        data.clear();
        data.addAll(groups);
        notifyDataSetChanged();

        // With no list attached, replay still runs when there are no groups; the loop then does
        // nothing and mList is not used.
        if (mList != null || isEmpty()) {
            trackExpandState();
        }
    }

    public void setList(ExpandableListView list) {
        mList = list;
        // Records the user's expand or collapse, except during a replay.
        list.setOnGroupExpandListener(groupPosition -> {
            if (trackingExpandState) return;

            long groupId = getGroupId(groupPosition);
            expandState.put(groupId, true);
        });

        list.setOnGroupCollapseListener(groupPosition -> {
            if (trackingExpandState) return;

            long groupId = getGroupId(groupPosition);
            expandState.put(groupId, false);
        });
    }

    public void setOnAvatarClickListener(View.OnClickListener listener) {
        mOnAvaClickListener = listener;
    }

    /**
     * mList must be set whenever there are groups, since each group is expanded or collapsed on
     * it.
     */
    private void trackExpandState() {
        trackingExpandState = true;

        for (int i = 0; i < getGroupCount(); ++i) {
            long groupId = getGroupId(i);
            Boolean isExpanded = expandState.get(groupId);
            // A group with no recorded state defaults to expanded, and that default is stored.
            if (isExpanded == null) {
                isExpanded = true;
                expandState.put(groupId, isExpanded);
            }

            if (isExpanded) {
                mList.expandGroup(i);
            } else {
                mList.collapseGroup(i);
            }
        }

        trackingExpandState = false;
    }

    // Implements
    @Override
    public T getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).get(childPosition);
    }

    @Override
    public List<T> getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // expandState is keyed by position, so after setData reorders groups, the state saved for
        // position 2 applies to whichever group is now at 2.
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
