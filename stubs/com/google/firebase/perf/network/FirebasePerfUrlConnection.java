// Stands in for com.google.firebase.perf.network.FirebasePerfUrlConnection of Firebase Performance
// Monitoring (firebase-perf, not served). The real one wraps the connection to record network
// metrics; this one gives the connection back as it is.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
