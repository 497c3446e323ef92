/*
 * Serves three roles over one stored target. As an Executable it hands an item to the target, as a
 * LazyValue it describes the target, and as a network init callback it counts down the target as a
 * CountDownLatch. The token picks the path within execute and get and sets which type the target
 * must be.
 */
package io.bidmachine;

import io.bidmachine.protobuf.RequestTokenPayload;
import io.bidmachine.protobuf.sdk.ContextualData;
import io.bidmachine.protobuf.sdk.Device;
import io.bidmachine.protobuf.sdk.Session;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.concurrent.CountDownLatch;

public final class NetworkInitExecutor implements Executable, LazyValue, NetworkRegistry.NetworksInitializeCallback {

    public final Object target;
    public final int token;

    public NetworkInitExecutor(Object target, int token) {
        this.token = token;
        this.target = target;
    }

    @Override
    public void execute(Object item) {
        switch (token) {
            case 0:
                BidMachineAd$4.notifyResponse((BidMachineAd$4) target, (AdResponse) item);
                break;
            // Tokens 5 and 6 attach a child builder to a parent builder. Tokens 1 to 4 and 7
            // upward add a ContextualData builder to a Session.Context builder.
            case 5:
                RequestTokenPayload.Builder payload = (RequestTokenPayload.Builder) this.target;
                payload.setDeviceData((Device.Builder) item);
                return;
            case 6:
                Session.Builder session = (Session.Builder) target;
                session.setContext((Session.Context.Builder) item);
                return;
            default:
                ((Session.Context.Builder) target).addData((ContextualData.Builder) item);
                break;
        }
    }

    @Override
    public Object get() {
        switch (token) {
            case 1:
                return BidMachineEventTracker.describeEventType((TrackEventType) target);
            case 2:
                return NetworkConfigFactory.describeConfig((NetworkConfig) target);
            default:
                return NetworkRegistry.NetworkLoadTask.describeAdapter((NetworkAdapter) target);
        }
    }

    /**
     * Works only when the target is a CountDownLatch. A thread waiting on the latch is released
     * once the count reaches zero.
     */
    @Override
    public void onExecuted() {
        ((CountDownLatch) this.target).countDown();
    }
}
