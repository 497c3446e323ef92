/*
 * Lets code on any thread run work on the main looper or off it, and read the display orientation.
 * All main-thread work goes through one static handler on the main looper. Each method first
 * checks whether the caller is already on that looper, and if so runs inline. Every
 * runOnUIAndReturn overload ends in the function form, which posts the work, waits on a latch, and
 * returns the result or rethrows.
 */
package mpview.bridge;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import zennonia.utils.Logger;
import zennonia.utils.Utils;

/**
 * UI thread utilities.
 */
public class UIThreadUtils {

	private final static Logger log = Logger.getLogger(UIThreadUtils.class);

	/**
	 * A single handler on the main looper is made when the class loads and shared by every call.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Runs inline when already on the main looper, so the runnable finishes before this returns;
	 * from any other thread it is only queued and runs later.
	 */
	public static void runOnUI(Runnable runnable) {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			runnable.run();
		} else {
			handler.post(runnable);
		}
	}

	public static void runOnUIAfter(long delay, Runnable runnable) {
		// The runnable is always posted, even from the main thread, and runs after at least delay
		// milliseconds.
		handler.postDelayed(runnable, delay);
	}

	public static void runOnUIAndReturn(Runnable runnable) {
		// The runnable is wrapped as a function returning null, and that result is thrown away.
		runOnUIAndReturn(v -> {
			runnable.run();
			return null;
		}, (Void) null);
	}

	public interface RunOnUISupplier<O> {
		O supply();
	}

	public interface RunOnUIFunction<I, O> {
		O apply(I i);
	}

	public static <O> O runOnUIAndReturn(RunOnUISupplier<O> supplier) {
		// The supplier takes no input, so the argument passed on is just null.
		return runOnUIAndReturn(v -> supplier.supply(), null);
	}

	/**
	 * Blocks the calling thread until the main looper has run the function, so calling it from a
	 * thread the main looper itself waits on would deadlock.
	 */
	public static <I, O> O runOnUIAndReturn(RunOnUIFunction<I, O> function, I argument) {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			return function.apply(argument);
		}
		AtomicReference<Exception> exception = new AtomicReference<>(null);
		AtomicReference<O> resultHolder = new AtomicReference<>();
		CountDownLatch latch = new CountDownLatch(1);

		// An exception thrown by the function is captured here and rethrown on the caller's
		// thread; the latch is counted down in every case so the caller never waits forever.
		handler.post(() -> {
			// Only Exception is caught. An Error escapes on the main thread, though finally still
			// releases the caller, which then gets null.
			try {
				resultHolder.set(function.apply(argument));
			} catch (Exception ex) {
				exception.set(ex);
			} finally {
				latch.countDown();
			}
		});

		try {
			// If the wait is interrupted, the error is only logged and execution goes on, so the
			// result may still be null and a captured exception may not be set yet.
			latch.await();
		} catch (InterruptedException e) {
			log.error("Exception while waiting latch", e);
		}
		if (exception.get() != null) {
			throw Utils.propagate(exception.get());
		}
		return resultHolder.get();
	}

	/**
	 * Moves work off the main thread only; a caller already on a background thread runs it inline,
	 * and there exceptions reach the caller instead of being logged.
	 */
	public static void runAsync(Runnable runnable) {
		if (Looper.getMainLooper() == Looper.myLooper()) {
			// Work goes to AsyncTask's shared pool, and anything thrown there is logged, not
			// passed back.
			AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
				@Override
				public void run() {
					try {
						runnable.run();
					} catch (Throwable e) {
						log.error("Exception: {}", e);
					}
				}
			});
		} else {
			runnable.run();
		}
	}

	public static boolean isPortraitOrientation(Context context) {
		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		// A square display counts as portrait.
		return displayMetrics.widthPixels <= displayMetrics.heightPixels;
	}

	public static int orientationDegree(Context context) {
		// Rotation constants 0 to 3 become degrees, for example a rotation of 1 gives 90.
		return ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation() * 90;
	}

	public static void ensureMainThread() {
		Utils.assertTrue(Looper.getMainLooper() == Looper.myLooper(), "Running not on main thread!");
	}
}
