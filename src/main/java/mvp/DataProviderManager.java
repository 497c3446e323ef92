package mvp;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Keeps one data provider per provider class for the life of the graph that holds it, so that
 * presenters made again (after a screen is re-created) get the provider, and its loaded data, they
 * had before. The first request for a class builds the provider through the given factory.
 */
public class DataProviderManager {

    /**
     * Builds a data provider, from the state saved in a bundle when there is one.
     */
    public interface Factory<T> {
        /** savedState is null on a first start. */
        T create(Bundle savedState);
    }

    /**
     * Keyed by the class asked for, not the provider's runtime class, so asking for a base class
     * and a subclass gives two entries.
     */
    private final Map<Class<?>, Object> providers = new HashMap<>();

    @Inject
    public DataProviderManager() {
    }

    /**
     * The kept provider of providerClass; else a new one from the factory, given savedState, which
     * is kept from then on.
     */
    public synchronized <T> T getProvider(Class<T> providerClass, Factory<? extends T> factory, Bundle savedState) {
        Object kept = providers.get(providerClass);
        // Once a provider is kept, savedState and the factory are ignored on later calls.
        if (kept != null) {
            return providerClass.cast(kept);
        }
        T provider = factory.create(savedState);
        // A null from the factory reads as absent, so the next call builds again.
        providers.put(providerClass, provider);
        return provider;
    }
}
