/*
 * Applies one item to a shared ContextualData builder. Token 0 passes an AdsType to
 * SessionParams.applyAdsType, and any other token stores an ImpressionData builder as the data
 * field.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;

public final class ContextualDataSetter implements Executable {

    public final ContextualData.Builder data;
    public final int token;

    public ContextualDataSetter(int token, ContextualData.Builder data) {
        this.token = token;
        this.data = data;
    }

    @Override
    public final void execute(Object item) {
        switch (token) {
            case 0:
                SessionParams.applyAdsType(this.data, (AdsType) item);
                return;
            default:
                data.setData((ContextualData.ImpressionData.Builder) item);
                return;
        }
    }
}
