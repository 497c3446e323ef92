/*
 * Adds a user id, card text and server time to a PresentInfo, and orders instances by server time.
 */
package drug.vokrug.objects.business;

import drug.vokrug.utils.Utils;

public class ExtendedPresentInfo extends PresentInfo {

	private final Long userId;
	
	/**
	 * Текст открытки
	 */
	private final String presentText;
	
	private final Long serverTime;

	public ExtendedPresentInfo(Long presentId, Long userId, String presentText, Long serverTime, Long presentFactId) {
		super(presentId, presentFactId);
		this.userId = userId;
		this.presentText = presentText;
		this.serverTime = serverTime;
	}

	public Long getUserId() {
		return userId;
	}

	public Long getServerTime() {
		return serverTime;
	}

	public String getPresentText() {
		return presentText;
	}

	@Override
	public int compareTo(PresentInfo another) {
		// Throws ClassCastException when another is a different PresentInfo subtype; a null
		// argument passes the cast and returns -1.
		ExtendedPresentInfo sPresent=(ExtendedPresentInfo)another;
		if (sPresent==null) return -1;
		// The other item's time is passed first, reversing the this-then-other argument order.
		return Utils.compare(sPresent.serverTime, serverTime);
	}
}
