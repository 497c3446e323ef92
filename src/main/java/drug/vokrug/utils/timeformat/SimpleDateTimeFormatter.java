/*
 * Turns a timestamp into text with one SimpleDateFormat, which is built from the pattern and
 * reused on every call.
 */
package drug.vokrug.utils.timeformat;

import java.text.SimpleDateFormat;

public class SimpleDateTimeFormatter implements TimeFormatter {

	private final SimpleDateFormat dateFormat;

	public SimpleDateTimeFormatter(String pattern) {
		dateFormat = new SimpleDateFormat(pattern);
	}

	@Override
	public String format(long sendTime) {

		// The long is boxed to a Number, and DateFormat reads it as epoch milliseconds.
		return dateFormat.format(sendTime);
	}

}
