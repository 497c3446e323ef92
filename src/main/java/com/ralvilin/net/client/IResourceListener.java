package com.ralvilin.net.client;

/**
 * Listener of one resource request. A resource comes in chunks numbered from 1 to total; the call
 * with index == total is the last one. Otherwise error or timeout ends the request.
 */
public interface IResourceListener {

	/**
	 * data is null when a chunk carries no payload. An index at or past total ends the request.
	 */
	public void chunkReceived(long total, long index, Object data);

	public void error(long errorCode);

	public void timeout();
}
