/*
 * Immutable list row for one contact in one of three groups: type 0 for friends (ofFresh), type 1
 * for other registered users, and type 2 for one phone of an unregistered contact. The type drives
 * the ordering, the sticky header id and the localized group label. Natural ordering sorts by type
 * and then by normalized contact name.
 */
package drug.vokrug.activity.mian.friends;

import android.util.Pair;

import drug.vokrug.L10n;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.widget.OrangeMenu.Identifiable;

public class ContactListItem implements Identifiable, Comparable {

	private final int type;
	private final Contact contact;
	private final Long userId;
	private final String name;
	private final String phone;
	private final String label;

	@Override
	public int compareTo(Object o) {
		return compareItems((ContactListItem) o);
	}

	public static ContactListItem ofRegistered(Contact contact, long userId) {
		return new ContactListItem(contact, userId, null, "contacts_registered", 1);
	}

	public static ContactListItem ofNotRegistered(Contact contact, Pair<String, String> phoneName) {
		return new ContactListItem(contact, null, phoneName, "contacts_not_registered", 2);
	}

	public static ContactListItem ofFresh(Contact contact, Long userId) {
		return new ContactListItem(contact, userId, null, "contacts_fresh", 0);
	}

	private ContactListItem(Contact contactEntry, Long userId, Pair<String, String> phoneName, String label, int type) {
		// A user id must belong to the contact, and a mismatched pair throws
		// IllegalArgumentException. A null id skips the check.
		if (userId != null && !contactEntry.getUserIds().contains(userId))
			throw new IllegalArgumentException("bad contact - userId pair");
		this.type = type;
		this.contact = contactEntry;
		this.userId = userId;
		// The pair's first element becomes the name and the second becomes the phone; without a
		// pair both stay null.
		name = phoneName == null ? null : phoneName.first;
		phone = phoneName == null ? null : phoneName.second;
		this.label = L10n.localize(label);
	}

	@Override
	public Long getId() {
		return contact == null ? null : contact.getId();
	}

	@Override
	public Identifiable getParent() {
		return null;
	}

	@Override
	public Long getUserId() {
		return userId;
	}

	public Contact getContact() {
		return contact;
	}

	public String getPhone() {
		return phone;
	}

	public String getName() {
		return name;
	}

	public int compareItems(ContactListItem another) {
		String name1 = StringUtils.normalize(contact.getName());
		String name2 = StringUtils.normalize(another.contact.getName());
		// The type difference wins: a friend (0) against a registered user (1) gives -1, so
		// friends come first. Equal types fall back to comparing normalized names.
		int typeCompare = type - another.type;
		if (typeCompare == 0)
			return name1.compareTo(name2);
		else
			return typeCompare;
	}

	public String getLabel() {
		return label;
	}

	public int getType() {
		return type;
	}
}
