/*
 * Describes one queued download: type name, size, id, listener and optional start callback, plus a
 * caller priority and a timestamp used for ordering. compareTo puts the lower type/size rank
 * first, then the higher caller priority, then orders by time.
 */
package drug.vokrug.system;

import drug.vokrug.utils.PresentsProvider;
import drug.vokrug.utils.SmilesProvider;
import drug.vokrug.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class ByteResourceQueueTask implements Comparable<ByteResourceQueueTask> {
	final String id;
	final int size;
	final ByteResourceListener listener;
	final Runnable onDownloadingStart;
	private long time;
	private byte attempts;
	private final String type;
	private int priority;

	private static final int TYPE_PHOTO = 1;
	private static final int TYPE_GIFT = 2;
	private static final int TYPE_SMILE = 3;

	/**
	 * Maps the type strings to constants; compareTo and getSizeTypePriority look the type up here.
	 */
	private static final Map<String, Integer> PRIORITIES = new HashMap<String, Integer>() {
		{
			put("photo", TYPE_PHOTO);
			put("gift", TYPE_GIFT);
			put("smile", TYPE_SMILE);
		}
	};

	public ByteResourceQueueTask(String type, int size, String id, ByteResourceListener listener,
			Runnable onDownloadingStart) {
		this(type, size, id, listener, onDownloadingStart, 0);
	}

	public ByteResourceQueueTask(String type, int size, String id, ByteResourceListener listener,
			Runnable onDownloadingStart, int priority) {
		this.type = type;
		this.size = size;
		this.id = id;
		this.listener = listener;
		this.onDownloadingStart = onDownloadingStart;
		updateTime();
		this.attempts = 0;
		this.setPriority(priority);
	}

	String getType() {
		// Request type is the name followed by the size, e.g. "photo" with size 4 gives "photo4".
		return type.concat(String.valueOf(size));
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	@Override
	public int compareTo(ByteResourceQueueTask another) {
		// PriorityBlockingQueue serves the smallest first, so a size-4 photo (rank 5) goes before
		// a gift (10 or 15) or a smile (23 or 25).
		int pm = getSizeTypePriority();
		int po = another.getSizeTypePriority();
		if (pm == po) {
			if (priority == another.priority) {
				// With rank and priority tied, photos compare times with the arguments swapped, so
				// their time order runs opposite to other types.
				if (PRIORITIES.get(type) == TYPE_PHOTO) {
					return Utils.compare(another.time, time);
				} else {
					return Utils.compare(time, another.time);
				}				
			} else {
				// A task with caller priority 3 comes before one with 1, since 1 - 3 is negative.
				return another.priority - priority;
			}
		} else {
			return pm - po;
		}
	}

	private int getSizeTypePriority() {
		int p = -1;
		switch (PRIORITIES.get(type)) {
		case TYPE_PHOTO:
			// Photos above size 3 rank 5, others 20; gifts of the small present size rank 15,
			// others 10; smiles of the small smile type rank 23, others 25.
			p = size > 3 ? 5 : 20;
			break;
		case TYPE_GIFT:
			p = size == PresentsProvider.getSmallPresentSize() ? 15 : 10;
			break;
		case TYPE_SMILE:
			p = size == SmilesProvider.getInstance().getSmallSmilesType() ? 23 : 25;
			break;
		default:
			p = 100;
		}
		return p;
	}

	@Override
	public String toString() {
		return "task[" + getType() + "#" + id + "]";
	}

	public byte getAttempts() {
		return attempts;
	}

	public void incrementAttempts() {
		attempts++;
	}

	public void updateTime() {
		// Sets the tie-break time to now.
		time = System.currentTimeMillis();
	}
}
