/*
 * Immutable pair of a meetings count and a score, used as rating row data.
 */
package drug.vokrug.activity.mian.bluetooth;

public class MeetingsScore {
	public final int meetingsCount;
	public final long score;

	public MeetingsScore(int meetingsCount, long score) {
		this.meetingsCount = meetingsCount;
		this.score = score;
	}
}
