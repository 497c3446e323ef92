/*
 * Defers one of three reads behind a zero-argument Kotlin function. The target is held as a plain
 * Object and cast per branch.
 */
package com.solrivia.mobile;

import kotlin.jvm.functions.Function0;

public final class RegistryValueSupplier implements Function0 {
    public final int kind;
    /**
     * The runtime type must match kind: a SplitBidRegistry for 0 (getSnapshot) or 1 (getCount),
     * and a SplitBidFlow.OneShotAnswer for any other value (claimAnswer). Otherwise invoke throws
     * ClassCastException.
     */
    public final Object value;

    public RegistryValueSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                return SplitBidRegistry.getSnapshot((SplitBidRegistry) value);
            case 1:
                return SplitBidRegistry.getCount((SplitBidRegistry) value);
            default:
                return SplitBidFlow.OneShotAnswer.claimAnswer((SplitBidFlow.OneShotAnswer) value);
        }
    }
}
