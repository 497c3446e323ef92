package com.ralvilin.net.client;

/**
 * Configuration values the server sends on the system channel, by key.
 */
public interface IConfig {

	/**
	 * The value, or null when the server never sent the key.
	 */
	public String get(String key);

	/**
	 * The listener hears every later change of the key.
	 */
	public void addListener(String key, IConfigListener listener);
}
