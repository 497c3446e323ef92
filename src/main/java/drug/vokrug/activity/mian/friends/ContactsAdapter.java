/*
 * Builds and renders the contacts list under sticky group headers. reload() reads contacts from
 * ContactsStorage2 and makes one row per user id, or one row per phone when a contact has no user
 * ids. It sorts registered and unregistered rows separately and publishes the registered rows
 * first. Unregistered rows use a ContactViewHolder layout with a phone line; other rows use a
 * BaseViewHolder layout showing the user's status. Header ids and titles come from each row's
 * type, so rows of the same type sit under one header.
 */
package drug.vokrug.activity.mian.friends;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import drug.vokrug.L10n;
import drug.vokrug.activity.mian.GroupViewHolder;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.system.contact.ContactsStorage2;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.views.sticky.StickyListHeadersAdapter;
import drug.vokrug.widget.BaseAdapter;
import drug.vokrug.widget.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ContactsAdapter extends BaseAdapter<ContactListItem> implements StickyListHeadersAdapter {

	public ContactsAdapter(Context context) {
		super(context);
	}

	@Override
	public int getViewTypeCount() {
		// Must cover every value getItemViewType returns, which is 0 or 1.
		return 2;
	}
	@Override
	public int getItemViewType(int position) {
		ContactListItem item = getItemAt(position);
		switch (item.getType()) {
			// Only unregistered rows (type 2) get the separate contact layout; friends and
			// registered users share view type 0.
			case 2: 
				return 1;
			default: 
				return 0;
		}
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		switch (getItemViewType(position)) {
		case 1:
			view = getContactView(position, convertView, parent);
			break;
		default:
			view = getBaseView(position, convertView, parent);
			break;
		}
		return super.getView(position, view, parent);
	}
	private View getContactView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled view is reused only when its tag is a ContactViewHolder; otherwise a new row
		// is inflated and tagged.
		if (view == null || !(view.getTag() instanceof ContactViewHolder)) {
			view = getInflater().inflate(2130903087, parent, false);
			view.setTag(new ContactViewHolder(this, view));
		}
		ContactViewHolder holder = (ContactViewHolder) view.getTag();
		ContactListItem contactEntry = getItemAt(position);
		holder.bind(contactEntry);
		Contact contact = contactEntry.getContact();
		holder.nameView.setText(contact.getName());
		// The info line shows the name and number from the phone pair, not the contact's display
		// name.
		holder.infoView.setText(L10n.localize("labeled_phone_number", new Object[] {contactEntry.getName(), contactEntry.getPhone()}));
        return view;
	}

	private View getBaseView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null || !(view.getTag() instanceof BaseViewHolder)) {
			view = getInflater().inflate(2130903172, parent, false);
			view.setTag(new BaseViewHolder(view));
		}
		BaseViewHolder holder = (BaseViewHolder) view.getTag();
		ContactListItem contactEntry = getItemAt(position);
		holder.bind(contactEntry);
		holder.nameView.setText(contactEntry.getContact().getName());
		holder.nameView.setTextColor(0xFF5E5E5E);
		// The status is read from the holder's user after refresh, once the row is bound.
		holder.refresh();
		holder.infoView.setText(holder.getUser().getStatus());
        return view;
	}

	public void reload() {
		List<Contact> contacts = ContactsStorage2.getInstance(getContext()).getContacts();
		List<ContactListItem> items = new ArrayList<ContactListItem>();
		// first popullate all registered contacts
		List<ContactListItem> notRegistered = new ArrayList<ContactListItem>();
		CurrentUserInfo user = UserInfoStorage.getCurrentUser();
		// Without a current user the method returns before setItems, so the list keeps its
		// previous rows.
		if (user == null)
			return;
		Set<Long> friends = user.getFriends();
		for (Contact contact : contacts) {
			List<Long> userIds = contact.getUserIds();
			if (userIds.isEmpty()) {
				for (Pair<String, String> pair : contact.getPhones()) {
					notRegistered.add(ContactListItem.ofNotRegistered(contact, pair));
				}
			} else {
				// A contact linked to two user ids yields two rows: ids among the friends become
				// fresh rows, the rest registered rows.
				for (Long id : userIds) {
					if (friends.contains(id))
						items.add(ContactListItem.ofFresh(contact, id));
					else
						items.add(ContactListItem.ofRegistered(contact, id));
				}
			}
		}
		Collections.sort(items);
		Collections.sort(notRegistered);
		// Prepending the sorted registered rows gives the final order: friends, then registered
		// users, then unregistered phones.
		notRegistered.addAll(0, items);
		setItems(notRegistered);
		notifyDataSetChanged();
	}
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = getInflater().inflate(2130903244, parent, false);
			view.setTag(new GroupViewHolder(view));
		}
		GroupViewHolder holder = (GroupViewHolder) view.getTag();
		ContactListItem item = getItemAt(position);
		holder.titleView.setText(item.getLabel());
		return view;
	}
	@Override
	public long getHeaderId(int position) {
		return getItemAt(position).getType();
	}
}
