/*
 * Writes one value into a shared AndroidPlatformData builder. Token 0 sets the minimum API level
 * from an Integer item, and any other token sets the Kotlin version string.
 */
package io.bidmachine;

import io.bidmachine.protobuf.InitRequest;

public final class AndroidPlatformDataSetter implements Executable {

    public final InitRequest.AndroidPlatformData.Builder data;
    public final int token;

    public AndroidPlatformDataSetter(InitRequest.AndroidPlatformData.Builder data, int token) {
        this.token = token;
        this.data = data;
    }

    @Override
    public final void execute(Object item) {
        switch (token) {
            case 0:
                // The cast unboxes an Integer, so a null item throws NullPointerException.
                data.setMinApiLevel((int) item);
                return;
            default:
                data.setKotlinVersion((String) item);
                return;
        }
    }
}
