/*
 * Forwards an init response to a loader listener. Token 0 reports a successful load from the
 * store, and any other token reports a failed remote load, with both passing the same
 * InitResponseData cast from the item.
 */
package io.bidmachine;

public final class InitResponseDispatcher implements Executable {

    public final InitialRequestLoader.Listener listener;
    public final int token;

    public InitResponseDispatcher(InitialRequestLoader.Listener listener, int token) {
        this.token = token;
        this.listener = listener;
    }

    @Override
    public final void execute(Object item) {
        InitialRequestLoader.InitResponseData data = (InitialRequestLoader.InitResponseData) item;
        switch (token) {
            case 0:
                listener.onLoadFromStoreSuccess(data);
                return;
            default:
                listener.onLoadFromRemoteFailed(data);
                return;
        }
    }
}
