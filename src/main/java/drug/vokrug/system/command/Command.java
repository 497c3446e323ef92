/*
 * Base for server requests. A subclass passes a numeric code to the constructor and appends
 * parameters with addParam in the order the server expects; then send hands an executor to the
 * command queue component, which later calls client.sendCommand with the code and a snapshot of
 * the params. Answers reach parseAnswer only through the OnParseFinished variants of send. Sending
 * with a plain ICommandListener bypasses parseAnswer. reaskChunkForFullData lets paging commands
 * re-send while the server reports incomplete or further data, bounded by two counters.
 */
package drug.vokrug.system.command;

import android.util.Log;

import com.ralvilin.net.client.IClient;
import com.ralvilin.net.client.ICommandListener;
import com.ralvilin.net.client.IResponseListener;
import com.ralvilin.util.ICollection;

import drug.vokrug.dagger.Components;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.server.data.CommandQueueComponent;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Command {

	/**
	 * Called after parseAnswer has run, or with the server error code, or on timeout.
	 */
	public static interface OnParseFinished {
		public void onParseFinished(long cid, Object[] params);
		
		public void serverError(final long errorCode);

		public void timeout();
	}

	/**
	 * Executors for these codes report isAnonymous as true.
	 */
	private static final List<Long> ANONYMOUS_CODES = Arrays.asList(2L, 13L, 81L, 60L, 3L, 115L, 1L, 38L, 237L, 236L);

	public static final int INTERNAL_ERROR = 0;
	public static final int FINDER_ERROR = 1;
	public static final int FORMAT_ERROR = 2;
	public static final int SURROGATE_ERROR = 3;
	public static final int PERMISSION_DENY_ERROR = 4;
	public static final int NOT_EXIST_ERROR = 5;

	/**
	 * Read from Config once, when the class loads.
	 */
	public static final long LIMIT = Config.getLongValue(Config.LIST_CHUNK_KEY);

	protected final long cid;
	private final List<Object> params = new ArrayList<>();
	/**
	 * Counts consecutive incomplete answers and is reset to zero as soon as a complete chunk
	 * arrives.
	 */
	private int incompleteDataRequestCount = 0;
	protected final EventBus eventBus = EventBus.instance;

	/**
	 * Grows by one on each re-ask check and is never reset by this class, so one instance can
	 * re-ask at most MAX_CYCLE_REQUESTS times.
	 */
	private int cycleRequestCount = 0;

	private static final int MAX_CYCLE_REQUESTS = 1000;
	private static final int MAX_INCOMPLETE_DATA_REQUESTS = 3;

    /**
     * Hook run in internalSend just before the command is queued.
     */
    protected void prepare() {

	}

	public Command(Integer cid) {
		this.cid = cid;
	}

	/**
	 * Each Integer is widened to long, and the whole array is stored as one parameter. A null
	 * element fails on unboxing.
	 */
	public Command addParam(Integer[] values) {
		Long[] longValues = new Long[values.length];
		for (int i = 0; i < longValues.length; i++) {
			longValues[i] = (long) values[i];
		}
		params.add(longValues);
		return this;
	}

	/**
	 * Nulls are replaced with empty strings in the caller's own array, which is then stored as a
	 * single parameter.
	 */
	protected Command addParam(String[] values) {
		for (int i = 0; i < values.length; i++) {
			if (values[i] == null) {
				values[i] = "";
			}
		}
		params.add(values);
		return this;
	}

	public Command addParam(Object[] values) {
		return addSimpleParam(values);
	}

	public Command addParam(long[] values) {
		return addSimpleParam(values);
	}

	protected Command addParam(Long[] values) {
		return addSimpleParam(values);
	}

	protected Command addParam(byte[] values) {
		return addSimpleParam(values);
	}

	public Command addParam(ICollection values) {
		return addSimpleParam(values);
	}

	protected Command addParam(Integer value) {
		return addSimpleParam(value.longValue());
	}

	public Command addParam(Long value) {
		return addSimpleParam(value);
	}

	public Command addParam(String value) {
		return addSimpleParam(value);
	}

    protected Command addParam(boolean value) {
        return addSimpleParam(value);
    }
	/**
	 * Each call adds exactly one entry, so each addParam call becomes one server argument.
	 */
	private Command addSimpleParam(Object param) {
		params.add(param);
		return this;
	}

	private void internalSend(final ICommandListener listener, final long timeout) {
		final Command This = this;
		
		// Errors are forwarded only when the listener also implements IResponseListener, so a
		// plain ICommandListener sees just answers and timeouts.
		final IResponseListener l = new IResponseListener() {
			public void error(final long errorCode) {
				Log.e("Command", "Error in command " + cid + ", errorCode: " + errorCode);
				if ((null != listener) && listener instanceof IResponseListener) {
					((IResponseListener) listener).error(errorCode);
				}
			}

			public void timeout() {
				Log.e("Command", "Timeout in command " + cid);
				if (null != listener) {
					listener.timeout();
				}
			}

			public void commandReceived(final Long cid, final Object[] params) {
				if (null != listener) {
					listener.commandReceived(cid, params);
				}
			}
		};

		prepare();
	
		// Queuing does not send anything yet; the send happens when the queue calls execute.
		Components.getCommandQueueComponent().add(new CommandQueueComponent.IExecutor() {
			public boolean execute(IClient client) throws IOException {
				// getParams is evaluated at execution time, so parameters added after send but
				// before execution are included.
				client.sendCommand(This.getCode(), This.getParams(), l, timeout);
				return true;
			}

			public boolean isAnonymous() {
				// Auth and anonymous codes may go before login, as the older command queue let them.
				return ANONYMOUS_CODES.contains(This.getCode());
			}
		});
	}
	
	private long getDefaultTimeout() {
		return Config.getLongValue(Config.COMMAND_TIMEOUT_KEY);
	}
	
    /**
     * Routes through the OnParseFinished overload with a null callback, so parseAnswer still runs
     * with the default timeout.
     */
    public void send(){
    	send((OnParseFinished) null);
    }
    
    public void send(long timeout){
    	send((OnParseFinished) null, timeout);
    }
    
	public void send(final ICommandListener listener) {
		send(listener, getDefaultTimeout());
	}
	
	public void send(final ICommandListener listener, long timeout) {

		internalSend(listener, timeout);

	}

	public void send(final OnParseFinished onParseFinished) {
		send(onParseFinished, getDefaultTimeout());
	}
	
	/**
	 * parseAnswer runs before the caller's onParseFinished, and this command's timeout hook runs
	 * before the caller's timeout.
	 */
	public void send(final OnParseFinished onParseFinished, long timeout) {
		send(new IResponseListener() {
			public void commandReceived(final Long cid, final Object[] params) {
				parseAnswer(cid, params);
				if (null != onParseFinished) {
					onParseFinished.onParseFinished(cid, params);
				}
			}

			public void error(final long errorCode) {
				if (null != onParseFinished) {
					onParseFinished.serverError(errorCode);
				}
			}

			public void timeout() {
				Command.this.timeout();
				if (null != onParseFinished) {
					onParseFinished.timeout();
				}
			}

		}, timeout);
	}

	/**
	 * No-op hook for subclasses that read the answer.
	 */
	protected void parseAnswer(final long cid, final Object[] params) {
	}

	protected void timeout() {
	}

	protected UserInfo getUser(final Object param) {
		return UserInfoFactory.getInstance().getUser(param);
	}
	
	public long getCode() {
		return cid;
	}

	public Object[] getParams() {
		// Returns a new array each call, so callers cannot change the stored list through it.
		return params.toArray();
	}
	
	/**
	 * Uses the system code without a listener or timeout, and is always allowed before login.
	 */
	public static void sendSystemCommand(final Object[] data) {
		Components.getCommandQueueComponent().add(new CommandQueueComponent.IExecutor() {
			
			public boolean execute(IClient client) throws IOException {
				client.sendCommand(IClient.SYSTEM_CID, data);
				return true;
			}
			
			public boolean isAnonymous() {
				return true;
			}
		});
	}
	
	/**
	 * Метод проверяет по набору полученных данных - нужно ли запрашивать дополнительную порцию данных.
	 * При получении неполной таблицы, повторяет исходный запрос для получения более полного набора данных
	 * 
	 * @return - true, если был переактирован исходный запрос и продолжения обработки быть не должно
	 */
	boolean reaskChunkForFullData(final Command command, final Object[] params, final Long answerLimit) {
		// Both limits must hold. For example, after three incomplete answers in a row the counter
		// is 3, so the fourth check returns false without sending.
		if(cycleRequestCount < MAX_CYCLE_REQUESTS && incompleteDataRequestCount < MAX_INCOMPLETE_DATA_REQUESTS) {
			incompleteDataRequestCount++;
			cycleRequestCount++;
			boolean hasEnoughItems;
			Boolean hasMore;
			int cellNumberWithData;
			// The server uses two answer shapes. In the first, a Boolean[] holds the completeness
			// and has-more flags and the data sits at index 1. In the second, a Boolean and a
			// returned count are followed by the data at index 2, and hasMore is true only when
			// answerLimit is below the count: for example, limit 20 and count 25 gives true.
			if(params[0] instanceof Boolean[]){
				Boolean[] flags = (Boolean[]) params[0];
				hasEnoughItems = flags[0];
				hasMore = flags[1];
				cellNumberWithData = 1;
			} else if (params[0] instanceof Boolean && params[1] instanceof Long){
				hasEnoughItems = (Boolean) params[0];
				Long returnedItemsCount = (Long) params[1];
				hasMore = answerLimit != null && answerLimit < returnedItemsCount;
				cellNumberWithData = 2;
			} else {
				return false;
			}
			
			if (!hasEnoughItems) {
				// неполная порция данных - повторяем исходный запрос
				this.send();
				return true;
			} else {
				// пришел полный набор, сбрасываем счетчик повторных запросов
				incompleteDataRequestCount = 0;
				// Array.getLength requires the data cell to hold an array.
				int itemsCount = Array.getLength(params[cellNumberWithData]);

				// не обработан случай, когда сервер прислал полный пакет, но вернул 0 элементов
				if (hasMore && itemsCount > 0) {
					// The next chunk is requested through the given command, which may differ from
					// this one.
					command.send();
					return true;
				} else {
					return false;
				}
			}
		}
		return false;
	}
	
	/**
	 * With no limit, a Boolean/Long answer never reports more data.
	 */
	boolean reaskChunkForFullData(final Command command, final Object[] params){
		return reaskChunkForFullData(command, params, null);
	}
}
