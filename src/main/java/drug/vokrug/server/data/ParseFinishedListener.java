package drug.vokrug.server.data;

import com.ralvilin.net.client.IResponseListener;

/**
 * Lets the command parse its answer before the caller's callback runs, so the callback sees what
 * the command has stored; a server error skips the parse, a time-out goes to the command first.
 */
class ParseFinishedListener implements IResponseListener {

    private final Command command;
    private final Command.OnParseFinished onParseFinished;

    ParseFinishedListener(Command command, Command.OnParseFinished onParseFinished) {
        this.command = command;
        this.onParseFinished = onParseFinished;
    }

    @Override
    public void commandReceived(Long code, Object[] data) {
        command.parseAnswer(code, data);
        if (onParseFinished != null) {
            onParseFinished.onParseFinished(code, data);
        }
    }

    @Override
    public void error(long errorCode) {
        if (onParseFinished != null) {
            onParseFinished.serverError(errorCode);
        }
    }

    @Override
    public void timeout() {
        command.timeout();
        if (onParseFinished != null) {
            onParseFinished.timeout();
        }
    }
}
