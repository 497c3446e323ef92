/*
 * Meetings score that also carries a leaderboard place, shown as the rank.
 */
package drug.vokrug.activity.mian.bluetooth;

public class Top15Score extends MeetingsScore {
	public final int place;

	public Top15Score(long score, int place, int meetingsCount) {
		super(meetingsCount, score);
		this.place = place;
	}
}
