/*
 * Tracks which list items the user picks and hands them to the hosting activity as a long array
 * under the "result" extra before finishing it. In mode 0 a click returns that single id at once;
 * in any other mode clicks toggle ids in a set, update the row's check mark and post a
 * SelectorEvent so the chooser can refresh its save button. Pre-selected ids count as selected but
 * cannot be toggled, and submitSelection leaves them out of the result.
 */
package drug.vokrug.activity.share;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.activity.mian.friends.FriendsListAdapter$ViewHolder;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.widget.IOrangeMenu;
import drug.vokrug.widget.OrangeMenu$CommonItemClickListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SelectionItemClickListener extends OrangeMenu$CommonItemClickListener implements ISelector {

    private final int mode;
    private final FragmentActivity activity;
    private final Set<Long> selectedIds = new HashSet<Long>();
    private final Set<Long> preSelectedIds = new HashSet<Long>();

    public SelectionItemClickListener(int mode, IOrangeMenu list, FragmentActivity activity) {
        super(list);
        this.mode = mode;
        this.activity = activity;
    }

    public SelectionItemClickListener(int mode, IOrangeMenu list, FragmentActivity activity, long[] preSelected) {
        this(mode, list, activity);
        if(preSelected != null)
            for(long id : preSelected) {
                selectedIds.add(id);
                preSelectedIds.add(id);
            }
    }

    @Override
    public boolean onItemLongClick(View v) {
        toggleItem(v);
        return true;
    }

    @Override
    public void onItemClick(View v) {
        toggleItem(v);
    }

    private void toggleItem(View v) {
        Long id = getItemId(v);
        if (id == null)
            return;
        if (mode == 0) {
            returnResult(new long[]{id});
        } else {
            if(preSelectedIds.contains(id))
                return;
            if (!selectedIds.remove(id)) // remove returns false when the id was not selected yet
                selectedIds.add(id);

            Object viewHolder = null;

            // The click may come from a child view of the row, so this walks up through the
            // parents until one is tagged with a friends-list view holder, and stops at a parent
            // that is not a View.
            while (v != null) {
                viewHolder = v.getTag();
                if(viewHolder != null && viewHolder instanceof FriendsListAdapter$ViewHolder)
                    break;
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }

            if (viewHolder != null)
                ((FriendsListAdapter$ViewHolder) viewHolder).setChecked(true, selectedIds.contains(id));

            EventBus.instance.post(new SelectorEvent());
        }
    }

    @Override
    public int getSelectedCount() {
        return selectedIds.size();
    }

    @Override
    public void submitSelection() {
        // Dropping the pre-selected ids first leaves only new picks: pre-selected {5} plus picks 7
        // and 9 yields 7 and 9, in hash set iteration order rather than click order.
        selectedIds.removeAll(preSelectedIds);
        long[] ids = new long[selectedIds.size()];
        Iterator<Long> itr = selectedIds.iterator();
        for (int i = 0; i < ids.length; i++)
            ids[i] = itr.next();
        returnResult(ids);
    }

    @Override
    public boolean isSelected(Long id) {
        return selectedIds.contains(id);
    }

    private void returnResult(long[] ids) {
        Intent result = new Intent();
        result.putExtra("result", ids);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

}
