package app.task;

import com.google.common.collect.ByFunctionOrdering;

public abstract class RegistryHolder {

    /**
     * Shared singleton, so every holder sees the same listener set.
     */
    public static final ListenerRegistry registry;

    static {
        // Reading the field makes sure ExceptionFactory is initialized first.
        ByFunctionOrdering factory = ExceptionFactory.chainedFactory;
        registry = ListenerRegistry.INSTANCE;
    }
}
