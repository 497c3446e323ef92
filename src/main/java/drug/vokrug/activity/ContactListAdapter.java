/*
 * Shows a list of PhoneContact entries in a ListView: each row is inflated from
 * select_contact_item or recycled, then filled from the entry at its position. The adapter keeps
 * the caller's list itself rather than a copy. So when an entry's selected flag is toggled
 * elsewhere and notifyDataSetChanged is called, the check marks are redrawn, and getContacts hands
 * back that same list.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import drug.vokrug.R;

/**
 * Rows of SelectFromContactList: the contact's name, the number with its type, and a check mark
 * while the number is picked.
 */
public class ContactListAdapter extends BaseAdapter {

    private final Activity activity;
    private final LayoutInflater inflater;
    private final List<PhoneContact> contacts;

    public ContactListAdapter(Context context, Activity activity, List<PhoneContact> contacts) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.contacts = contacts;
    }

    public List<PhoneContact> getContacts() {
        return contacts;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public PhoneContact getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay with an entry if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows its previous contact, so all three views are set below on
        // every call.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.select_contact_item, parent, false);
        PhoneContact contact = getItem(position);
        ((TextView) view.findViewById(R.id.contact_name)).setText(contact.name);
        ((TextView) view.findViewById(R.id.contact_phone)).setText(contact.typeLabel + ": " + contact.phone);
        ((CheckBox) view.findViewById(R.id.contact_selected)).setChecked(contact.selected);
        return view;
    }
}
