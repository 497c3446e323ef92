/*
 * Routes the string result of a WebView JavaScript evaluation to one of five static handlers
 * chosen by kind. This lets one ValueCallback class serve several different script calls.
 */
package com.solrivia.mobile.ads;

import android.webkit.ValueCallback;

import com.mbridge.msdk.config.component.wei.WeiCpt;

import io.bidmachine.iab.mraid.MraidWebView;

public final class JsResultCallback implements ValueCallback {
    public final int kind;

    public JsResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceiveValue(Object value) {
        int kind = this.kind;
        // The cast happens before branching, and a null result passes through it unchanged. Kinds
        // 0 to 2 go to this package's JS interfaces; kind 3 and every other value go to methods of
        // imported library classes.
        String result = (String) value;
        switch (kind) {
            case 0:
                BaseMraidJsInterface.onEvaluateResult(result);
                return;
            case 1:
                SolriviaJsInterface.dispatchReceiveCommand(result);
                return;
            case 2:
                SolriviaJsInterface.onReadyScriptResult(result);
                return;
            case 3:
                WeiCpt.h(result);
                return;
            default:
                MraidWebView.b(result);
                return;
        }
    }
}
