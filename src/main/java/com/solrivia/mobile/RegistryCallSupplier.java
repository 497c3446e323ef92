/*
 * Binds a SplitBidRegistry and a key into a zero-argument Kotlin function. Invoking it returns
 * resolveKey for kind 0 and fetchKey for any other kind.
 */
package com.solrivia.mobile;

import kotlin.jvm.functions.Function0;

public final class RegistryCallSupplier implements Function0 {
    /**
     * Fixed at construction, so each instance always performs the same one of the two lookups.
     */
    public final int kind;
    public final SplitBidRegistry registry;
    public final String key;

    public RegistryCallSupplier(SplitBidRegistry registry, String key, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SplitBidRegistry.resolveKey(this.registry, this.key);
            default:
                return SplitBidRegistry.fetchKey(this.registry, this.key);
        }
    }
}
