package drug.vokrug.system;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class CommandQueue implements IDestroyable {
	private final Queue<Runnable> queue = new LinkedBlockingQueue<Runnable>();

	private final Object lock = new Object();
	/**
	 * Runs commands in order, only while the main connection is up.
	 */
	private final Thread senderThread = new Thread(new Runnable() {
		@Override
		public void run() {
			try {
				while (true) {
					if (queue.isEmpty()) {
						synchronized(lock) {
							// Sleeps until add() signals; the check is repeated under the lock,
							// so add() can only signal once wait has released it.
							if (queue.isEmpty()) {
								lock.wait();
							}
						}
						continue;
					}
					while (!queue.isEmpty()) {
						// connector 0 in state 2: main connection is up
						if (ClientCore.getInstance() != null && ClientCore.getInstance().getClient() != null && ClientCore.getInstance().getClient()
								.getConnectorState((byte) 0) == 2) {
							try {								
								// poll cannot return null here, as only this thread removes items.
								queue.poll().run();
							} catch(Throwable e){
								// a failing command is dropped
							}
						} else {
							// Commands are held, not dropped, while offline.
							Thread.sleep(100);
						}
					}
				}
			} catch (InterruptedException e) {
			}
		}
	}, "Commands queue");

	private static CommandQueue instance;
	private CommandQueue() {
		senderThread.start();
	}

	/**
	 * The whole method is synchronized, so only one thread and instance are created.
	 */
	synchronized public static CommandQueue getInstance() {
		if (instance == null) {
			instance = new CommandQueue();
		}
		return instance;
	}

	public void add(Runnable command) {
		queue.add(command);
		synchronized(lock) {
			lock.notifyAll();
		}
	}

	@Override
	public void destroy(IClientCore clientCore) {
		if (senderThread != null) {
			// The instance is kept after destroy, so later adds are never run.
			senderThread.interrupt();
		}
	}
}
