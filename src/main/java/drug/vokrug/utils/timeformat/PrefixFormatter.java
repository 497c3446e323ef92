/*
 * Adds a fixed prefix in front of another formatter's output; for example, prefix "at " with an
 * inner result of "12:30" gives "at 12:30".
 */
package drug.vokrug.utils.timeformat;

public class PrefixFormatter implements TimeFormatter {

	private final String prefix;
	private final TimeFormatter formatter;

	public PrefixFormatter(String prefix, TimeFormatter formatter) {
		this.prefix = prefix;
		this.formatter = formatter;
	}

	@Override
	public String format(long sendTime) {
		return prefix + formatter.format(sendTime);
	}
}
