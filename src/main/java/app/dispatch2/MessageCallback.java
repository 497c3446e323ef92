/*
 * Handler callback that routes each message by kind. Kinds 0 and 1 delegate to nj0 or qg1, and the
 * default hands the message to a static handler on the other ListenerSet type. Kind 2 flushes the
 * pending iteration-finished events of an exoplayer2 ListenerSet. The returned boolean is the
 * delegate's answer, or true for kind 2.
 */
package app.dispatch2;

import com.google.android.exoplayer2.util.FlagSet.Builder;

import android.os.Handler;
import android.os.Message;

import io.bidmachine.media3.common.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

import com.google.android.exoplayer2.util.FlagSet;

import yads.nj0;
import yads.qg1;

public final class MessageCallback implements Handler.Callback {
    public final int kind;

    public MessageCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final Object target;

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                return ((nj0) this.target).a(message);
            case 1:
                return ((qg1) this.target).a(message);
            case 2:
                com.google.android.exoplayer2.util.ListenerSet collection = (com.google.android.exoplayer2.util.ListenerSet) this.target;
                // Iterates a CopyOnWriteArraySet, so listeners added or removed during callbacks
                // do not disturb this pass.
                for (com.google.android.exoplayer2.util.ListenerSet.ListenerHolder holder : (CopyOnWriteArraySet<com.google.android.exoplayer2.util.ListenerSet.ListenerHolder>) collection.listeners) {
                    // Skips released holders and holders with nothing pending. Each notified
                    // holder gets the flags gathered so far, then starts a fresh builder and
                    // clears its pending mark, so the same flags are never sent twice.
                    if (!holder.released && holder.needsIterationFinishedEvent) {
                        FlagSet flags = holder.flagsBuilder.build();
                        holder.flagsBuilder = new Builder();
                        holder.needsIterationFinishedEvent = false;
                        collection.iterationFinishedEvent.invoke(holder.listener, flags);
                    }
                    // Stops the pass as soon as a message with what 0 is queued on the wrapped
                    // handler.
                    if (collection.handlerWrapper.handler.hasMessages(0)) {
                        break;
                    }
                }
                return true;
            default:
                return ListenerSet.b((ListenerSet) this.target, message);
        }
    }
}
