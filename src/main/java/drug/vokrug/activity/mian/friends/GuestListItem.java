/*
 * Immutable guest-list row: a Guest with its day bucket, group size, header flag and the index of
 * its group's first item; the constructor stores each value unchecked.
 */
package drug.vokrug.activity.mian.friends;

import drug.vokrug.objects.business.Guest;

public class GuestListItem {
	public enum Type {
		TODAY, YESTERDAY, OTHER
	}
	;
	public final Guest guest;
	public final Type type;
	public final int groupSize;
	public final boolean header;
	public final int firstItemInGroup;
	public GuestListItem(Guest guest, Type type, int groupSize, boolean header, int firstItemInGroup) {
		this.guest = guest;
		this.type = type;
		this.groupSize = groupSize;
		this.header = header;
		this.firstItemInGroup = firstItemInGroup;
	}
}
