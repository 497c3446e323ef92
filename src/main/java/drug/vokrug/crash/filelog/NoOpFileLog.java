/*
 * Discards each throwable yet reports success, so logging never fails.
 */
package drug.vokrug.crash.filelog;

public class NoOpFileLog implements IFileLog {
	/*
	 * @see drug.vokrug.crash.filelog.IFileLog#append(java.lang.Throwable)
	 */
	@Override
	public boolean append(Throwable t) {
		return true;
	}
	
}
