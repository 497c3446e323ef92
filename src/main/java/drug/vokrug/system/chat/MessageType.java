package drug.vokrug.system.chat;

/**
 * Kind of a chat message. Each code is the value of the "type" field of a message record on the
 * wire (see Message.create); fromCode maps any code not listed here to UNKNOWN.
 */
public enum MessageType {
	TEXT(0), VOTE_FOR(1), VOTE_AGAINST(2), PRESENT(3), STICKER(4), PHOTO(5), VIDEO(6), AUDIO(7),
	SHARE_STREAM(8), NOTIFICATION(-1), UNKNOWN(-2);

	public final int code;

	MessageType(int code) {
		this.code = code;
	}

	/**
	 * Takes a long so a record's Long code needs no narrowing; codes beyond the int range simply
	 * match nothing.
	 */
	public static MessageType fromCode(long code) {
		for (MessageType type : values()) {
			if (type.code == code) {
				return type;
			}
		}
		return UNKNOWN;
	}
}
