package com.ralvilin.net.client;

/**
 * Receives commands of one code: server pushes for a listener added with
 * IClient.addCommandListener, or the answer to one request.
 */
public interface ICommandListener {

	/**
	 * @param code the command code
	 * @param data the command parameters or the answer; may be null for an empty answer
	 */
	public void commandReceived(Long code, Object[] data);

	/**
	 * The request got no answer in time. Push listeners never see this.
	 */
	public void timeout();
}
