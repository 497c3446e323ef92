/*
 * Notification that also carries a vote direction; the value is a Boolean, so it may be null.
 */
package drug.vokrug.objects.system;

public class VoteNotification extends Notification {

	private Boolean voteFor;

	public VoteNotification(Long id, Long serverTime, Long fromUserID, Boolean iflRead, Boolean voteFor) {
		super(id, serverTime, fromUserID, iflRead);
		this.setVoteFor(voteFor);
	}

	public void setVoteFor(Boolean voteFor) {
		this.voteFor = voteFor;
	}

	public Boolean getVoteFor() {
		return voteFor;
	}

}
