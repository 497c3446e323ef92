/*
 * Downloads byte resources one at a time on a single background thread. Tasks wait in a priority
 * queue ordered by ByteResourceQueueTask.compareTo; the thread takes the head only while the
 * resource connector is up, starts the request and then waits on a lock until a callback calls
 * result(). One instance is created lazily, and destroy stops the thread and clears it.
 */
package drug.vokrug.system;

import com.ralvilin.net.client.IClient;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

public class ByteResourceQueue implements IDestroyable {
	private static volatile ByteResourceQueue instance;
	private final Queue<ByteResourceQueueTask> queue = new PriorityBlockingQueue<ByteResourceQueueTask>();

	private Thread sendingThread = new Thread(new Runnable() {
		private final Object lock = new Object();

		@Override
		public void run() {
			while (true) {
				try {
					while (true) {
						// Checks every 100 ms while idle instead of blocking on the queue.
						while (queue.isEmpty()) {
							Thread.sleep(100);
						}
						synchronized (lock) {
							final IClient client = ClientCore.getInstance().getClient();
							// connector 1 in state 2: resource connection is up
							if (client != null && client.getConnectorState((byte) 1) == 2) {
								// The lock is held from here until wait, so a callback on another
								// thread blocks in result() until wait releases it and its notify
								// is not lost.
								final ByteResourceQueueTask currentTask = queue.poll();
								if (currentTask != null) {
									try {
										if (currentTask.onDownloadingStart != null) {
											currentTask.onDownloadingStart.run();
										}
									} catch (Throwable ignored) {}
									// Success and error both end in result(), which ends the wait;
									// listener exceptions are swallowed so they cannot stall the
									// queue.
									client.getResource(currentTask.getType(), currentTask.id, new ByteResourceListener() {
										@Override
										protected void dataReceived(byte[] data) {
											try {
												currentTask.listener.dataReceived(data);
											} catch (Throwable ignored) {}
											result();
										}

										@Override
										public void timeout() {
											super.timeout();
											try {
												currentTask.listener.timeout();
											} catch (Throwable ignored) {}
										}

										@Override
										public void error(long errorCode) {
											try {
												currentTask.listener.error(errorCode);
											} catch (Throwable ignored) {}
											someProblem();
										}

										@Override
										protected void someProblem() {
											result();
										}
									});
									// Blocks until result() wakes this thread, so the next task
									// starts only after the current one has answered.
									lock.wait();
								}
							} else
							{
								Thread.sleep(100);
							}
						}
					}
				} catch (InterruptedException e) {
					return;
				} catch (Throwable e) {
					// Any other failure also wakes waiters and the loop starts over; only
					// interruption ends the thread.
					result();
				}
			}
		}

		private void result() {
			synchronized (lock) {
				lock.notifyAll();
			}
		}
	}, "Resource queue");

	public static ByteResourceQueue getInstance() {
		if (instance == null) {
			synchronized (ByteResourceQueue.class) {
				if (instance == null) {
					// The volatile field and double-checked lock create one instance, and with it
					// the thread, on first use.
					instance = new ByteResourceQueue();
				}
			}
		}
		return instance;
	}

	private ByteResourceQueue() {
		sendingThread.start();
	}

	public synchronized void add(ByteResourceQueueTask task) {
		queue.add(task);
	}

	public synchronized void updateTask(ByteResourceQueueTask task) {
		// Re-inserting makes the priority queue place a task by its changed priority; a task not
		// in the queue is not added.
		if (queue.remove(task))
			queue.add(task);
	}

	@Override
	public void destroy(IClientCore clientCore) {
		if (sendingThread != null) {
			sendingThread.interrupt();
		}
		// Cleared so a later getInstance builds a fresh queue and thread.
		instance = null;
	}

}
