/*
 * Holds a host string and a port. The byte-array constructor and valueOf both reduce their input
 * to that host string, and getIp parses it again on each call. toString and valueOf round-trip,
 * bracketing any host that contains ':'. equals and hashCode use only host and port.
 */
package com.ralvilin.net.transport.impl;

import com.ralvilin.net.transport.ISocketAddress;

/**
 * Plain ISocketAddress. A host given as a literal IPv4 address counts as an IP at once, so it is
 * never looked up. The fields are not final so that JSON readers can fill subclasses.
 */
public class SocketAddress implements ISocketAddress {

	protected String host;
	protected int port;

	public SocketAddress(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public SocketAddress(byte[] ip, int port) {
		this(ipToString(ip), port);
	}

	/**
	 * Reads "host:port" as written by toString; the port is after the last ':'.
	 */
	public static SocketAddress valueOf(String value) {
		if (value == null) throw new IllegalArgumentException("null address");
		final String trimmed = value.trim();
		final int separator = trimmed.lastIndexOf(':');
		// ":80" and "host:" are rejected here; a non-numeric port makes parseInt throw
		// NumberFormatException.
		if (separator <= 0 || separator == trimmed.length() - 1) throw new IllegalArgumentException("Bad address: " + value);
		String host = trimmed.substring(0, separator);
		// "[::1]:443" gives host "::1" and port 443.
		if (host.startsWith("[") && host.endsWith("]")) host = host.substring(1, host.length() - 1);
		return new SocketAddress(host, Integer.parseInt(trimmed.substring(separator + 1)));
	}

	@Override
	public byte[] getIp() {
		// A host name or an IPv6 text gives null.
		return parseIpv4(host);
	}

	@Override
	public String getHost() {
		return host;
	}

	@Override
	public String getHostname() {
		return host;
	}

	@Override
	public int getPort() {
		return port;
	}

	@Override
	public String toString() {
		if (host != null && host.indexOf(':') >= 0) return "[" + host + "]:" + port;
		return host + ":" + port;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SocketAddress)) return false;
		final SocketAddress other = (SocketAddress) o;
		return port == other.port && (host == null ? other.host == null : host.equals(other.host));
	}

	@Override
	public int hashCode() {
		return (host == null ? 0 : host.hashCode()) * 31 + port;
	}

	private static String ipToString(byte[] ip) {
		if (ip == null) return null;
		if (ip.length == 4) {
			return (ip[0] & 0xff) + "." + (ip[1] & 0xff) + "." + (ip[2] & 0xff) + "." + (ip[3] & 0xff);
		}
		final StringBuilder sb = new StringBuilder();
		// Lengths other than 4 are written as hex 16-bit groups with no zero compression, so the
		// 16-byte loopback gives "0:0:0:0:0:0:0:1".
		for (int i = 0; i < ip.length; i += 2) {
			if (i > 0) sb.append(':');
			sb.append(Integer.toHexString(((ip[i] & 0xff) << 8) | (ip[i + 1] & 0xff)));
		}
		return sb.toString();
	}

	private static byte[] parseIpv4(String host) {
		if (host == null) return null;
		// The -1 limit keeps trailing empty parts, so "1.2.3." gives four parts and then fails on
		// the empty one.
		final String[] parts = host.split("\\.", -1);
		if (parts.length != 4) return null;
		final byte[] ip = new byte[4];
		for (int i = 0; i < 4; i++) {
			final String part = parts[i];
			if (part.length() == 0 || part.length() > 3) return null;
			for (int j = 0; j < part.length(); j++) {
				if (!Character.isDigit(part.charAt(j))) return null;
			}
			final int value = Integer.parseInt(part);
			// Up to three digits pass the check above, so "256" is refused here while "010" gives
			// 10.
			if (value > 255) return null;
			ip[i] = (byte) value;
		}
		return ip;
	}
}
