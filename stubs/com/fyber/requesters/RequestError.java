// Stand-in for the Fyber SDK's com.fyber.requesters.RequestError (not served on Maven Central).
package com.fyber.requesters;

public enum RequestError {
    SDK_NOT_STARTED,
    DEVICE_NOT_SUPPORTED,
    CONNECTION_ERROR
}
