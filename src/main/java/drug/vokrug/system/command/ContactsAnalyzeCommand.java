/*
 * Sends the user's phone-book entries to the server and turns the reply into stored contacts.
 * Callers add entries with add and then call prepareForSend, which makes the whole list one
 * request parameter. Each reply item is a user record followed by a string array, and the first
 * two strings become a Contact for that user.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.objects.business.Contact;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ContactsStorage;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.utils.AvatarStorage;

import java.util.ArrayList;
import java.util.List;

public class ContactsAnalyzeCommand extends Command {

	/**
	 * Each entry is exactly three strings (phone, name, surname), none of them null.
	 */
	private final List<String[]> data = new ArrayList<String[]>();

	public ContactsAnalyzeCommand() {
		super(103);
	}

	@Override
	protected Updates parseAnswer(long cid, Object[] data) {
		ICollection[] collections = (ICollection[]) data[0];
		// Here data is the reply, not the field. The iterator yields the user record first and
		// then the strings, so the two next calls must stay in that order.
		for (ICollection coll : collections) {
			Iterator iter = coll.iterator();
			UserInfo user = UserInfoFactory.getInstance().getUser(iter.next());
			AvatarStorage.getSmallPhoto(user.getId(), false);
			String[] strings = (String[]) iter.next();
			ContactsStorage.getInstance().addContact(new Contact(user.getId(), strings[0], strings[1]));
		}
		return null;
	}

	public int getContactsCount() {
		return data.size();
	}

	public void prepareForSend() {
		// Call this after the last add, because the list is copied into an array here and later
		// entries are not sent.
		addParam(data.toArray());
	}

	public void add(String phone, String name, String sname) {
		// Null parts become empty strings, so a phone-only entry still has three elements.
		data.add(new String[] {phone == null ? "" : phone, name == null ? "" : name, sname == null ? "" : sname});
	}

}
