package com.ralvilin.net.transport;

/**
 * Receives the errors the client's network threads catch and cannot hand to a caller.
 */
public interface IExceptionLogger {

	public void log(Throwable error);

	/**
	 * For problems that have no exception object to pass.
	 */
	public void log(String message);
}
