/*
 * Ktor client plugin named ResponseObserver, built once with ObserverSettings.DEFAULT as its
 * default configuration.
 */
package app.http;

import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import types.KTypeRef;

public abstract class ResponseObserverConfig {

    public static final ClientPlugin responseObserver = CreatePluginUtilsKt.createPlugin("ResponseObserver", ObserverSettings.DEFAULT, new KTypeRef(10));
}
