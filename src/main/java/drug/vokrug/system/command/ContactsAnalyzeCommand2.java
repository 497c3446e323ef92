/*
 * Collects address-book contacts as rows of phone, given name and family name, then maps each
 * contact in the server's answer to a user id. Callers add contacts until add returns false, and
 * prepare attaches all rows plus a true flag as parameters. Answers are matched back to contacts
 * through the name-pair map, and the user ids found may trigger an online-status request.
 */
package drug.vokrug.system.command;

import android.util.Pair;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.RxUtilsKt;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.user.IUserUseCases;
import drug.vokrug.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class ContactsAnalyzeCommand2 extends Command {

	/**
	 * Holds one row per added contact, with duplicates included: digits-only phone, given name,
	 * family name.
	 */
	private final List<String[]>							data		= new ArrayList<>();
	/**
	 * Groups contacts by a (family name, given name) pair; each group skips contacts equal to one
	 * it already holds.
	 */
	private final Map<Pair, List<Contact>>				contacts	= new HashMap<>();

	public ContactsAnalyzeCommand2() {
		super(103, Components.getCommandQueueComponent());
	}

	public boolean add(Contact phone) {
		// isFull uses greater-than, so with a chunk size of 100 the hundred-and-first contact is
		// still accepted and only the next one is refused.
		if (isFull())
			return false;
		addContact(phone);
		return true;
	}

	public void addContact(Contact phone) {
		String surname = StringUtils.nullless(phone.getFamilyName());
		String name = StringUtils.nullless(phone.getGivenName());
		String p = StringUtils.nullless(phone.getPhone());
		Pair pair = new Pair(surname, name);
		if (contacts.containsKey(pair))
			contacts.get(pair).add(phone);
		else {
			List<Contact> l = new ContactList();
			l.add(phone);
			contacts.put(pair, l);
		}
		String[] item = new String[3];
		// Every run of non-digits is removed, so "+7 (900) 12-34" becomes "79001234".
		item[0] = p.replaceAll("\\D+", "");
		item[1] = name;
		item[2] = surname;
		data.add(item);
	}

	public Map<Pair, List<Contact>> getContacts() {
		return contacts;
	}

	@Deprecated
	public boolean isFull() {
		return (data.size() > Config.CONTACTS_ANALYZE_CHUNK_SIZE.getInt());
	}

	private static class ContactList extends ArrayList<Contact> {
		@Override
		public boolean add(Contact c) {
			int s = size();
			for (int i = 0; i < s; i++) {
				Contact k = get(i);
				if (k.equals(c)) {
					return false;
				}
			}
			return super.add(c);
		}
	}

	@Override
	public void parseAnswer(long position, Object[] answerData) {
		ICollection[] phones = (ICollection[]) answerData[0];
		List<Long> uids = new ArrayList<>();
		for (ICollection result : phones) {
			Iterator iter = result.iterator();
			Long uid = UserInfoFactory.getInstance().getUser(iter.next()).getId();
			uids.add(uid);
			String[] phones_names = (String[]) iter.next();
			String phone = phones_names[0];
			String  name = phones_names[1];
			// Lookup works only through an equal Pair, so the two strings must match, in the same
			// order, the key the group was stored under.
			Pair item = new Pair(name, phone);
			List<Contact> cs = contacts.get(item);
			// Every contact in the matched group gets the same user id; errors go to
			// LOG_THROWABLE.
			Observable.fromIterable(cs).subscribe(contact -> contact.setUserId(uid), RxUtilsKt.LOG_THROWABLE);
		}
		IUserUseCases userUseCases = Components.getUserUseCases();
		if (userUseCases != null) {
			// Online status is requested only when at least one user came back and bit 0 of the
			// config is set; for example, 3 requests it and 2 does not.
			if (!uids.isEmpty() && ((Config.ONLINE_STATUS_COMMAND.getInt() & 1) != 0)) {
				userUseCases.requestOnlineForUsers(uids.toArray(new Long[uids.size()]));
			}
		}

	}

	@Override
	public void prepare() {
		// Rows are attached here rather than on each add, so every contact added before prepare is
		// sent.
		super.prepare();
		addParam(data.toArray());
		addParam(true);
	}
}
