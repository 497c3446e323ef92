/*
 * Callback with one method that receives a response string.
 */
package com.valtavik.service;

public interface NotificationListener {
    public void invoke (String response);
}
