package app.http;

import clientplugins.ClientPlugin;
import plugins.PluginFactory;
import types.KTypeRef;

public abstract class ResponseObserverConfig {

    /**
     * Built once at class load, named ResponseObserver, starting from the default settings.
     */
    public static final ClientPlugin responseObserver = PluginFactory.createPlugin("ResponseObserver", ObserverSettings.DEFAULT, new KTypeRef(10));
}
