package com.ralvilin.net.client;

/**
 * The server refused this client for good (for example, a version it no longer serves); the
 * client disconnects, and reconnecting will not help.
 */
public class ServerAbortException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * message is the server's text, or a fixed default when the server sent none.
	 */
	public ServerAbortException(String message) {
		super(message);
	}
}
