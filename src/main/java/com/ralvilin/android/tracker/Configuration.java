package com.ralvilin.android.tracker;

import java.net.URL;

/** Where the tracker sends its events. Without an endpoint nothing is sent. */
public class Configuration {

    /**
     * Volatile, so an endpoint set on one thread is seen at once by threads that check isReady or
     * send.
     */
    private volatile URL endpointUrl;

    public URL getEndpointUrl() {
        return endpointUrl;
    }

    public void setEndpointUrl(URL endpointUrl) {
        this.endpointUrl = endpointUrl;
    }

    public boolean isReady() {
        return endpointUrl != null;
    }
}
