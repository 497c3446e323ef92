package drug.vokrug.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * A tap on a row of SelectFromContactList picks the number, or drops it when it was picked.
 */
public class ContactItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Any other object at that position is ignored.
        if (!(item instanceof PhoneContact)) {
            return;
        }
        PhoneContact contact = (PhoneContact) item;
        contact.selected = !contact.selected;
        // The picked state lives on the contact, not the row. Redrawing makes the check box follow
        // it.
        if (parent.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
        }
    }
}
