package com.ralvilin.net.client;

/**
 * Listener of one request: exactly one of commandReceived, error or timeout is called.
 */
public interface IResponseListener extends ICommandListener {

	/**
	 * The server refused the request with an error code (see ServerCommandProcessingErrorException
	 * for the known codes).
	 */
	public void error(long errorCode);
}
