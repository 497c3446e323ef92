/*
 * Adapts the callback interface of a server Command to an RxJava Flowable, so a request can be
 * awaited as a stream that yields one parameter array and then ends, or fails.
 */
package drug.vokrug.activity.material.main.search.todo;

import drug.vokrug.DgvgCommandTimeoutException;
import drug.vokrug.DgvgRemoteException;
import drug.vokrug.server.data.Command;

import io.reactivex.FlowableEmitter;

/**
 * Hands a command's answer to the Flowable that RxUtils made for it: the answer's parameters as
 * the one item, a server error or a time-out as the stream's error. Nothing is signalled once the
 * subscriber has cancelled.
 */
class FlowableAnswerListener implements Command.OnParseFinished {
    private final Command command;
    private final FlowableEmitter<Object[]> emitter;

    FlowableAnswerListener(Command command, FlowableEmitter<Object[]> emitter) {
        this.command = command;
        this.emitter = emitter;
    }

    @Override
    public void onParseFinished(long code, Object[] params) {
        if (emitter.isCancelled()) return;
        // onNext followed at once by onComplete makes the stream finish after exactly one array;
        // without onComplete a subscriber would keep waiting.
        emitter.onNext(params);
        emitter.onComplete();
    }

    @Override
    public void serverError(long code) {
        if (emitter.isCancelled()) return;
        // The request's code is narrowed to int for the exception, while the server's error code
        // stays long.
        emitter.onError(new DgvgRemoteException((int) command.getCode(), code));
    }

    @Override
    public void timeout() {
        if (emitter.isCancelled()) return;
        emitter.onError(new DgvgCommandTimeoutException(command.getCode()));
    }
}
