package com.ralvilin.net.client;

/**
 * Counts successes and failures of operations and collects errors; flush sends what was collected
 * to the server on the system channel.
 */
public interface IStatManager {

	/**
	 * The context that groups the operations registered with it under an anchor name.
	 */
	public IStatContext getContext(String anchor);

	public void registerSuccess(IStatContext context, String operation);

	public void registerFailure(IStatContext context, String operation);

	public void registerError(Throwable error, String comment);

	public void flush();

	public void dispose();

	/**
	 * A token from getContext. Pass it back to registerSuccess and registerFailure.
	 */
	public interface IStatContext {}
}
