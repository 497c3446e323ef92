/*
 * Abstract base type holding a private server-time value.
 */
package drug.vokrug.objects.system;

public abstract class MessageHistoryView {

	private long serverTime;

}
