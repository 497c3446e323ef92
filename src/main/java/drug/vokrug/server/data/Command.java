/*
 * Builds a request as a command code plus an ordered list of parameters, then sends it through
 * CommandQueueComponent. The addParam overloads widen Integer values to long and replace null
 * strings with "". Every send overload ends in internalSend, which wraps the listener, calls the
 * prepare hook and queues the command with a timeout taken from config unless one is given.
 * reaskChunkForFullData decides from a chunked reply whether to resend this command or send a
 * follow-up, with two counters capping the repeats.
 */
package drug.vokrug.server.data;

import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.util.ICollection;

import drug.vokrug.bus.EventBus;
import drug.vokrug.config.Config;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

@Deprecated
public class Command {

    public static final int INTERNAL_ERROR = 0;
    public static final int FINDER_ERROR = 1;
    public static final int FORMAT_ERROR = 2;
    public static final int SURROGATE_ERROR = 3;
    public static final int PERMISSION_DENY_ERROR = 4;
    public static final int NOT_EXIST_ERROR = 5;
    /**
     * Caps the number of chunk requests over the life of one instance; this counter is never
     * reset.
     */
    private static final int MAX_CYCLE_REQUESTS = 1000;
    /**
     * Caps consecutive resends of an incomplete chunk; the count is reset once a complete chunk
     * arrives.
     */
    private static final int MAX_INCOMPLETE_DATA_REQUESTS = 3;
    /**
     * Read once, when the class loads.
     */
    public static final long LIMIT = Config.getLongValue(Config.LIST_CHUNK_KEY);
    private final List<Object> params = new ArrayList<>();
    private int incompleteDataRequestCount = 0;
    private int cycleRequestCount = 0;
    protected final EventBus eventBus = EventBus.instance;
    protected final long cid;
    private final CommandQueueComponent queue;

    public Command(Integer cid, CommandQueueComponent queue) {
        this.cid = cid;
        this.queue = queue;
    }

    private Command addSimpleParam(Object param) {
        params.add(param);
        return this;
    }

    private long getDefaultTimeout() {
        return Config.COMMAND_TIMEOUT_KEY.getLong();
    }

    private void internalSend(ICommandListener listener, long timeout) {
        CommandResponseListener l = new CommandResponseListener(this, listener);
        // prepare runs before queuing, so whatever it sets up is in place when the queue sends the
        // command.
        prepare();
        queue.add(this, l, timeout);
    }

    public Command addParam(Integer[] value) {
        Long[] v = new Long[value.length];
        for (int i = 0, len = value.length; i < len; i++) {
            // A null element throws NullPointerException on unboxing.
            v[i] = value[i].longValue();
        }
        params.add(v);
        return this;
    }

    public Command addParam(boolean value) {
        return addSimpleParam(value);
    }

    public Command addParam(byte[] value) {
        return addSimpleParam(value);
    }

    public Command addParam(Integer value) {
        // Stored as long, like the Integer[] overload; a null value throws on unboxing.
        return addSimpleParam((long) value);
    }

    public Command addParam(Long value) {
        return addSimpleParam(value);
    }

    public Command addParam(String value) {
        return addSimpleParam(value);
    }

    public Command addParam(Object[] value) {
        return addSimpleParam(value);
    }

    public Command addParam(String[] value) {
        for (int i = 0; i < value.length; i++) {
            // Changes the caller's array in place, so the caller sees "" where its nulls were.
            if (value[i] == null) {
                value[i] = "";
            }
        }
        params.add(value);
        return this;
    }

    public Command addParam(long[] value) {
        return addSimpleParam(value);
    }

    public Command addParam(Long[] value) {
        return addSimpleParam(value);
    }

    public Command addParam(ICollection value) {
        return addSimpleParam(value);
    }

    public long getCode() {
        return cid;
    }

    public Object[] getParams() {
        // Gives a new array each call, so changes to it do not reach the parameter list.
        return params.toArray();
    }

    public boolean isAnonymous() {
        return false;
    }

    public void parseAnswer(long command, Object[] params) {
    }

    public void prepare() {
    }

    /**
     * @return <code>true</code> - если обработка результатов не закончена, <code>false</code> иначе
     */
    public boolean reaskChunkForFullData(Command command, Object[] result, Long size) {
        if (cycleRequestCount >= MAX_CYCLE_REQUESTS) {
            return false;
        }
        if (incompleteDataRequestCount >= MAX_INCOMPLETE_DATA_REQUESTS) {
            return false;
        }
        ++incompleteDataRequestCount;
        ++cycleRequestCount;
        Object parsed = result[0];

        Boolean hasAvatarForAll;
        Boolean hasBirthdayForAll;
        int arrayIndex;
        // Two reply layouts. In the first, a Boolean[] of two flags is in result[0] and the
        // payload in result[1]. In the second, a Boolean is in result[0], the server size in
        // result[1] and the payload in result[2].
        if (parsed instanceof Boolean[]) {
            Boolean[] parsedParams = (Boolean[]) parsed;
            hasAvatarForAll = parsedParams[0];
            hasBirthdayForAll = parsedParams[1];
            arrayIndex = 1;
        } else if (parsed instanceof Boolean) {
            hasAvatarForAll = (Boolean) parsed;
            if (!(result[1] instanceof Long)) {
                return false;
            }
            long serverSize = (Long) result[1];
            // Example: the caller has size 50 and the server reports 120, so 50 < 120 marks more
            // data to fetch. With a null size the flag is false.
            hasBirthdayForAll = size != null && size < serverSize;
            arrayIndex = 2;
        } else {
            return false;
        }

        // When the first flag is false, this same command is sent again, and that counts toward
        // the three-resend cap.
        if (!hasAvatarForAll) {
            send();
            return true;
        }
        incompleteDataRequestCount = 0;
        // Array.getLength throws IllegalArgumentException if the payload is not an array.
        int realSize = Array.getLength(result[arrayIndex]);
        // More data and a non-empty chunk send the given command; an empty chunk ends the cycle.
        if (hasBirthdayForAll && realSize > 0) {
            command.send();
            return true;
        }
        return false;
    }

    public boolean reaskChunkForFullData(Command command, Object[] result) {
        return reaskChunkForFullData(command, result, null);
    }

    public void send() {
        // The cast selects the OnParseFinished overload, which wraps the null in a
        // ParseFinishedListener.
        send((OnParseFinished) null);
    }

    public void send(ICommandListener listener) {
        long timeout = getDefaultTimeout();
        send(listener, timeout);
    }

    public void send(OnParseFinished p) {
        send(p, getDefaultTimeout());
    }

    public void send(long timeout) {
        send((OnParseFinished) null, timeout);
    }

    public void send(ICommandListener listener, long timeout) {
        internalSend(listener, timeout);
    }

    public void send(OnParseFinished p, long timeout) {
        send(new ParseFinishedListener(this, p), timeout);
    }

    public void timeout() {
    }

    public interface OnParseFinished {
        void onParseFinished(long code, Object[] params);

        void serverError(long code);

        void timeout();
    }
}
