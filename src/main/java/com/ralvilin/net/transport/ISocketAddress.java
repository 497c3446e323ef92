package com.ralvilin.net.transport;

/**
 * A server endpoint: a host name or an IP address, and a port. toString gives "host:port", which
 * SocketAddress.valueOf reads back.
 */
public interface ISocketAddress {

	/**
	 * The address bytes when the endpoint is an IP address (4 bytes for IPv4, 16 for IPv6), or null
	 * when it is a host name that still has to be resolved.
	 */
	public byte[] getIp();

	/**
	 * A name or an address in text form; getIp tells whether a lookup is needed.
	 */
	public String getHost();

	/**
	 * Same as getHost.
	 */
	public String getHostname();

	public int getPort();
}
