/*
 * Wraps a main handler so that each message runs on this handler's looper, with no two messages
 * dispatched at once, and keeps a recurring frame message going. The frame message is learned at
 * runtime: the first message whose obj is an Enum named NEXT_FRAME fixes nextFrameEnumValue and
 * nextFrameMsgCode. After each frame is dispatched, the next one is queued after the supplier's
 * delay. activeWork is 1 while a message is being dispatched. While it is 1, handleMessage does
 * not dispatch the incoming message and only reschedules a frame. sendMessageAtTime runs non-frame
 * messages posted from the looper thread at once. wakeUp pulls the next frame forward.
 */
package core.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

class CoreHandler extends Handler {
	private final Handler mainUnityHandler;

	private final AtomicInteger activeWork = new AtomicInteger();
	private final Supplier<Integer> frameDelaySupplier;

	/**
	 * Null until the first NEXT_FRAME message arrives; it is compared by reference in
	 * handleMessage.
	 */
	private Object nextFrameEnumValue;

	/**
	 * Stays -1 until the frame message is seen.
	 */
	private int nextFrameMsgCode = -1;

	public CoreHandler(Looper looper, Handler mainUnityHandler, Supplier<Integer> frameDelaySupplier) {
		super(looper);

		this.mainUnityHandler = mainUnityHandler;
		this.frameDelaySupplier = frameDelaySupplier;
	}

	private int getDesiredFrameDelay() {
		return frameDelaySupplier.get();
	}

	/**
	 * removeMessages before queuing leaves only one pending frame message, so repeated wakeUp
	 * calls cannot pile up frames.
	 */
	private void sendMessage() {
		removeMessages(nextFrameMsgCode, nextFrameEnumValue);

		obtainMessage(nextFrameMsgCode, nextFrameEnumValue).sendToTarget();
	}

	/**
	 * A delay of zero or less queues nothing, so the frame loop stops until wakeUp or another
	 * frame message restarts it.
	 */
	private void sendMessageDelayed(int delay) {
		if (delay > 0) {
			removeMessages(nextFrameMsgCode, nextFrameEnumValue);

			sendMessageDelayed(obtainMessage(nextFrameMsgCode, nextFrameEnumValue), delay);
		}
	}

	@Override
	public void handleMessage(Message m) {
		// Remember the NEXT_FRAME message the first time it is seen
		if (nextFrameEnumValue == null) {
			if (m.obj instanceof Enum) {
				if (((Enum<?>) m.obj).name().equals("NEXT_FRAME")) {
					nextFrameEnumValue = m.obj;
					nextFrameMsgCode = m.what;
				}
			}
		}

		// The compare-and-set fails when a dispatch is already running, for example when
		// dispatchMessage from sendMessageAtTime re-enters on the same thread.
		if (activeWork.compareAndSet(0, 1)) {
			try {
				if (m.obj == nextFrameEnumValue && nextFrameEnumValue != null) {
					mainUnityHandler.dispatchMessage(m);

					sendMessageDelayed(getDesiredFrameDelay());
				} else {
					mainUnityHandler.dispatchMessage(m);
				}
			} finally {
				activeWork.set(0);
			}
		} else {
			sendMessageDelayed(getDesiredFrameDelay());
		}
	}

	@Override
	public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
		// Messages posted from this handler's own thread, other than frame messages, run
		// immediately instead of being queued, unless another message is already running.
		if (Looper.myLooper() == this.getLooper() && msg.what != nextFrameMsgCode && activeWork.get() == 0) {
			Log.w("XXX", "sendMessageAtTime - main thread for " + msg);

			this.dispatchMessage(msg);

			return true;
		}

		return super.sendMessageAtTime(msg, uptimeMillis);
	}

	/**
	 * When idle, the frame is queued now and replaces any pending delayed frame, for example after
	 * a touch event.
	 */
	public void wakeUp() {
		if (activeWork.get() == 0 && nextFrameEnumValue != null)
			sendMessage();
	}
}
