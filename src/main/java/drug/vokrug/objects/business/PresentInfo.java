package drug.vokrug.objects.business;

/**
 * A present a user holds: which present (presentId) and the fact of giving it (presentFactId, the
 * server's id of that gift). ExtendedPresentInfo adds sender, text and time.
 */
public class PresentInfo implements Comparable<PresentInfo> {

	private final Long presentId;
	private final Long presentFactId;

	public PresentInfo(Long presentId, Long presentFactId) {
		this.presentId = presentId;
		this.presentFactId = presentFactId;
	}

	public Long getPresentId() {
		return presentId;
	}

	public Long getPresentFactId() {
		return presentFactId;
	}

	/** Later gifts (greater fact ids) first. */
	@Override
	public int compareTo(PresentInfo another) {
		if (another == null) {
			return -1;
		}
		long mine = presentFactId != null ? presentFactId : 0L;
		long theirs = another.presentFactId != null ? another.presentFactId : 0L;
		return Long.compare(theirs, mine);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PresentInfo)) {
			return false;
		}
		PresentInfo other = (PresentInfo) o;
		return presentFactId != null ? presentFactId.equals(other.presentFactId)
				: other.presentFactId == null && presentId != null && presentId.equals(other.presentId);
	}

	@Override
	public int hashCode() {
		return presentFactId != null ? presentFactId.hashCode() : (presentId != null ? presentId.hashCode() : 0);
	}
}
