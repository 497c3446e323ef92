/*
 * A text message whose body is run through the smiley builder once and then returned for both
 * display and system text.
 */
package drug.vokrug.objects.business.message;

import android.content.Context;

public class TextMessage extends Message {

	private final CharSequence text;

	public TextMessage(Long userId, long serverTime, Long id, boolean read, boolean income, String text) {
		super(userId, serverTime, id, read, income, MessageType.TEXT);
		this.text = buildSmileText(text);
	}

	@Override
	public CharSequence getText(final Context context) {
		return text;
	}

	@Override
	public CharSequence getSystemText(final Context context) {
		return text;
	}

	public String getRawText() {
		// Returns the built text as a string, not the string passed to the constructor.
		return text.toString();
	}

	@Override
	public String toString() {
		return "TextMessage{" +
				"text='" + text + '\'' +
				'}';

	}
}
