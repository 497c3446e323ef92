/*
 * Gates a no-argument action on the value of a MutableStateFlow, read at call time, with an int
 * choosing among four branches. The default branch also reads AdWebViewScreens.defaultSize first.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class StateCheckedCallback implements Function0 {
    public final Function0 $action;
    public final MutableStateFlow $stateValue;
    public final int $switching_field;

    /**
     * Arguments come as state, action, selector. Any selector other than 0, 1 or 2, such as 5 or
     * -1, takes the default branch.
     */
    public StateCheckedCallback(MutableStateFlow stateValue, Function0 action, int i) {
        this.$switching_field = i;
        this.$stateValue = stateValue;
        this.$action = action;
    }

    // Every variant runs the action only while the observed state is true.
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 action = this.$action;
        MutableStateFlow stateValue = this.$stateValue;
        switch (this.$switching_field) {
            case 0:
                // The value is read once per call, not observed. A null value fails on unboxing,
                // and a non-Boolean value fails with ClassCastException.
                if ((Boolean) ((StateFlow) stateValue).getValue()) {
                    action.invoke();
                }
                return unit;
            case 1:
                if ((Boolean) ((StateFlow) stateValue).getValue()) {
                    action.invoke();
                }
                return unit;
            case 2:
                if ((Boolean) ((StateFlow) stateValue).getValue()) {
                    action.invoke();
                }
                return unit;
            default:
                float f = AdWebViewScreens.defaultSize;
                if ((Boolean) ((StateFlow) stateValue).getValue()) {
                    action.invoke();
                }
                return unit;
        }
    }
}
