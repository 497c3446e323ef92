/*
 * Mapping function for computeIfAbsent that makes a new pending TouchGroup for a down-time key.
 */
package core.views;

import java.util.function.Function;

public final class TouchGroupFactory implements Function {
    @Override
    public final Object apply(Object groupId) {
        return new AndroidView.TouchGroup((Integer) groupId);
    }
}
