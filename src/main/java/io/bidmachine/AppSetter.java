/*
 * Writes one value into a shared App builder, with the token choosing the field. Token 0 sets
 * storecat, token 1 hands a String array to TargetingParams.applyStringArray, and any other token
 * sets fmwname.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.App;

public final class AppSetter implements Executable {

    public final App.Builder app;
    public final int token;

    public AppSetter(App.Builder app, int token) {
        this.token = token;
        this.app = app;
    }

    @Override
    public final void execute(Object item) {
        switch (token) {
            case 0:
                app.setStorecat((String) item);
                return;
            case 1:
                TargetingParams.applyStringArray(app, (String[]) item);
                return;
            default:
                app.setFmwname((String) item);
                return;
        }
    }
}
