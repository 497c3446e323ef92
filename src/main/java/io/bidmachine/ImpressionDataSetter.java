/*
 * Writes one impression value into a shared ImpressionData builder. Tokens 0 and 1 hand the raw
 * item to SessionParams helpers, while the remaining tokens unbox it into an int or float field.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.ContextualData;

public final class ImpressionDataSetter implements Executable {

    public final ContextualData.ImpressionData.Builder data;
    public final int token;

    public ImpressionDataSetter(ContextualData.ImpressionData.Builder data, int token) {
        this.token = token;
        this.data = data;
    }

    @Override
    public final void execute(Object item) {
        switch (token) {
            case 0:
                SessionParams.applyImpressionValue(this.data, item);
                return;
            case 1:
                SessionParams.applyImpressionExtra(this.data, item);
                return;
            case 2:
                // The cast unboxes an Integer, so an item of another numeric type, such as Long,
                // throws ClassCastException.
                int imimd = (int) item;
                data.setImimd(imimd);
                return;
            case 3:
                int imd = (int) item;
                data.setImd(imd);
                return;
            case 4:
                float imwp = (float) item;
                data.setImwp(imwp);
                return;
            // Tokens outside 0 to 4 set wp, which requires a Float item.
            default:
                float wp = (float) item;
                data.setWp(wp);
                return;
        }
    }
}
