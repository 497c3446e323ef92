package drug.vokrug.objects.system;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.utils.TimeUtils;

/**
 * A comment on an event (a feed post). The server sends it as an ICollection of
 * Long[] {event id, comment id, server time, author id} and the text; a comment posted here is
 * built from the id and time the server answered with.
 */
public class EventComment {

	private final Long eventId;
	private final Long id;
	private final Long serverTime;
	private final Long uid;
	private final String text;

	public EventComment(Long eventId, Long id, Long serverTime, Long uid, String text) {
		this.eventId = eventId;
		this.id = id;
		this.serverTime = serverTime;
		this.uid = uid;
		this.text = text;
	}

	public EventComment(Object record) {
		// The record must be an ICollection whose first item is a Long[] of at least four ids and
		// whose second is the text. Otherwise a ClassCastException or
		// ArrayIndexOutOfBoundsException is thrown.
		Iterator iterator = ((ICollection) record).iterator();
		Long[] ids = (Long[]) iterator.next();
		this.eventId = ids[0];
		this.id = ids[1];
		this.serverTime = ids[2];
		this.uid = ids[3];
		this.text = (String) iterator.next();
	}

	public Long getEventId() {
		return eventId;
	}

	public Long getId() {
		return id;
	}

	public Long getServerTime() {
		return serverTime;
	}

	/** Server time turned into this device's time, for display. */
	public long getTime() {
		return TimeUtils.getLocalTime(serverTime);
	}

	/** The author. */
	public Long getUid() {
		return uid;
	}

	public String getText() {
		return text;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof EventComment)) {
			return false;
		}
		EventComment other = (EventComment) o;
		// Equal only with the same non-null comment id and event id. A comment with a null id
		// equals only itself.
		return id != null && id.equals(other.id) && eventId != null && eventId.equals(other.eventId);
	}

	@Override
	public int hashCode() {
		// Equal comments share an id, so they hash alike. With no id, the identity hash matches
		// the identity-only equality.
		return id != null ? id.hashCode() : System.identityHashCode(this);
	}
}
