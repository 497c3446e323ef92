package drug.vokrug.server.data;

import android.util.Log;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.net.client.IResponseListener;

/**
 * What Command.send queues with its command: hands the answer and the time-out to the caller's
 * listener, and a server error too when that listener takes errors.
 */
class CommandResponseListener implements IResponseListener {

    private final Command command;
    private final ICommandListener listener;

    CommandResponseListener(Command command, ICommandListener listener) {
        this.command = command;
        this.listener = listener;
    }

    @Override
    public void commandReceived(Long code, Object[] data) {
        if (listener != null) {
            listener.commandReceived(code, data);
        }
    }

    @Override
    public void error(long errorCode) {
        Log.e("Command", "Error in command " + command.getCode() + ", errorCode: " + errorCode);
        if (listener instanceof IResponseListener) {
            ((IResponseListener) listener).error(errorCode);
        }
    }

    @Override
    public void timeout() {
        Log.e("Command", "Timeout in command " + command.getCode());
        if (listener != null) {
            listener.timeout();
        }
    }
}
