/*
 * Delivers message updates to registered listeners on the main thread, stopping at the first
 * listener that reports it showed them. Updates that no listener shows are kept in savedMessages
 * and offered again when a listener is added. Later unshown updates are merged into the kept
 * batch, and any successful show drops it.
 */
package drug.vokrug.system;

import android.os.Handler;
import android.os.Looper;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.objects.system.MessagesUpdates;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class UpdateService implements IUpdateService {

	private final static String TAG = "UpdateService";

	private final Handler uiThreadHandler = new Handler(Looper.getMainLooper());

	private final List<IMessageListener> messageListeners = new CopyOnWriteArrayList<>();

	/**
	 * volatile because it is read on the caller's thread in addMessageListener but written on the
	 * main thread in the posted task.
	 */
	private volatile MessagesUpdates savedMessages;

	public void addMessageListener(IMessageListener listener) {
		messageListeners.add(listener);
		// Replays held messages to the listeners, the new one included; when nothing is held,
		// showMessages returns at once.
		showMessages(savedMessages);
	}

	public void removeMessageListener(IMessageListener listener) {
		messageListeners.remove(listener);
	}

	@Override
	public void clear() {

	}

	public void showMessages(final MessagesUpdates messages) {

		if (MessagesUpdates.isEmpty(messages)) {
			return;
		}

		// The copy-on-write list lets listeners be added or removed while this loop runs on the
		// main thread without breaking the iteration.
		uiThreadHandler.post(() -> {
			boolean isShowed = false;
			for (IMessageListener messageListener : messageListeners) {
				try {
					isShowed = messageListener.showMessages(messages);
					if (isShowed) {
						break;
					}
				} catch (Throwable ex) {
					// A listener that throws is logged and counts as not showing, so the next
					// listener still gets its turn.
					CrashCollector.logException(ex);
				}
			}

			if (!isShowed) {
				if (savedMessages != null) {
					// On a replay, messages is the kept batch itself, and this check stops it from
					// being added into itself.
					if (savedMessages != messages) {
						savedMessages.addAll(messages);
					}
				} else {
					savedMessages = messages;
				}
			} else {
				savedMessages = null;
			}
		});
	}

}
