package drug.vokrug.crash.filelog;

/**
 * Sink for throwables. Failure is reported through the return value.
 */
public interface IFileLog {
	/**
	 * Append throwable to the file.
	 * @return True if success.
	 */
	boolean append(Throwable t);
}
