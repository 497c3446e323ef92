/*
 * Callback for IConfig: a key and its new value.
 */
package com.ralvilin.net.client;

public interface IConfigListener {

	public void valueChanged(String key, String value);
}
