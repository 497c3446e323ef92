package drug.vokrug.objects.business.message;

/**
 * Each code is the server's "type" field value; fromCode maps any code not listed here to UNKNOWN.
 */
public enum MessageType {
	// Значение код поля(поле на сервере "type") определяет, какой коллбек будет дальше парситься.
	TEXT(0), VOTE_FOR(1), VOTE_AGAINST(2), PRESENT(3), STICKER(4), PHOTO(5), NOTIFICATION(-1), UNKNOWN(-2);

	public final int code;

	MessageType(int i) {
		code = i;
	}

	public static MessageType fromCode(long messageType) {
		for (MessageType t : MessageType.values()) {
			if (t.code == messageType)
				return t;
		}
		return UNKNOWN;
	}
}
