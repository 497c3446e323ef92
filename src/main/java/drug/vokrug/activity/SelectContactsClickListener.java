package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import drug.vokrug.objects.system.ActionItem;

/**
 * Click handler of two callers.
 * <ul>
 * <li>SelectFromContactList's button (kind 0): the picked numbers go back to the caller as
 * RESULTS_PHONES with their names as RESULTS_NAMES (same order), and the screen closes.</li>
 * <li>A button of an orange menu (MenuBuilder): the item's action runs, then the menu's own action
 * (closing it), when there is one.</li>
 * </ul>
 */
public class SelectContactsClickListener implements View.OnClickListener {

    /**
     * -1 for menu buttons. onClick acts only on 0.
     */
    private final int kind;
    private final SelectFromContactList activity;
    private final ListView listView;

    private final Runnable action;
    private final ActionItem item;

    public SelectContactsClickListener(int kind, SelectFromContactList activity, ListView listView) {
        this.kind = kind;
        this.activity = activity;
        this.listView = listView;
        this.action = null;
        this.item = null;
    }

    public SelectContactsClickListener(Runnable action, ActionItem item) {
        this.kind = -1;
        this.activity = null;
        this.listView = null;
        this.action = action;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A menu button: the item's listener runs before the menu's own action, so the menu closes
        // after the item has done its work.
        if (item != null) {
            item.getListener().onClick(v);
            if (action != null) {
                action.run();
            }
            return;
        }
        if (kind == 0 && activity != null) {
            returnSelection();
        }
    }

    private void returnSelection() {
        ArrayList<String> phones = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ListAdapter adapter = listView.getAdapter();
        // Row order is kept, and a phone and its name are added together, so index i of both lists
        // belongs to the same contact. With nothing picked, RESULT_OK still goes back, with empty
        // lists.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object entry = adapter.getItem(i);
            if (entry instanceof PhoneContact && ((PhoneContact) entry).selected) {
                phones.add(((PhoneContact) entry).phone);
                names.add(((PhoneContact) entry).name);
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(SelectFromContactList.RESULTS_PHONES, phones);
        result.putStringArrayListExtra(SelectFromContactList.RESULTS_NAMES, names);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
