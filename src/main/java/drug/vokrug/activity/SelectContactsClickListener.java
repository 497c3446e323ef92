package drug.vokrug.activity;

import android.view.View;

import drug.vokrug.objects.system.ActionItem;

/**
 * Click on a menu item built by MenuBuilder: runs the item's own listener, then the menu's
 * action (closing the menu), when one is given.
 */
public class SelectContactsClickListener implements View.OnClickListener {
    private final Runnable action;
    private final ActionItem item;

    public SelectContactsClickListener(Runnable action, ActionItem item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        View.OnClickListener listener = item.getListener();
        if (listener != null) {
            listener.onClick(v);
        }
        if (action != null) {
            action.run();
        }
    }
}
