/*
 * Holds items in a queue and hands them to at most one observer at a time through a single drain
 * loop. Producers and subscribe change state only under the lock and then call drain. wip lets one
 * thread do all the emitting while other threads just record that more work has come in. An
 * observer that disposes loses its place but not the queued items, and the terminal event is sent
 * only once the queue is empty.
 */
package drug.vokrug;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.subjects.Subject;

/**
 * A Subject for work items: it holds what it is given until an Observer takes it, serves one
 * Observer at a time, and keeps the items not yet taken for the next Observer when the current one
 * goes. A second Observer while one is subscribed gets an IllegalStateException.
 */
public final class UnicastWorkSubjectCustom<T> extends Subject<T> {

    private final Queue<T> queue = new ArrayDeque<>();
    /**
     * Counts drain requests; only the caller that raises the count from 0 emits, so observer calls
     * never overlap.
     */
    private final AtomicInteger wip = new AtomicInteger();
    /**
     * current and currentDisposable are set and cleared together, always under the lock.
     */
    private Observer<? super T> current;
    private Inner currentDisposable;
    private boolean done;
    private Throwable error;

    public static <T> UnicastWorkSubjectCustom<T> create() {
        return new UnicastWorkSubjectCustom<>();
    }

    private UnicastWorkSubjectCustom() {
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        Inner inner = new Inner();
        synchronized (this) {
            if (current != null) {
                EmptyDisposable.error(new IllegalStateException("Only one Observer allowed at a time"), observer);
                return;
            }
            current = observer;
            currentDisposable = inner;
        }
        // onSubscribe runs outside the lock, and subscribed is set only after it returns, so drain
        // sends nothing before the observer holds its Disposable.
        observer.onSubscribe(inner);
        synchronized (this) {
            inner.subscribed = true;
        }
        drain();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Upstream is disposed only when the subject has already ended; otherwise its Disposable
        // is not kept.
        boolean isDone;
        synchronized (this) {
            isDone = done;
        }
        if (isDone) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        if (t == null) {
            throw new NullPointerException("onNext called with null");
        }
        synchronized (this) {
            if (done) {
                return;
            }
            queue.offer(t);
        }
        drain();
    }

    @Override
    public void onError(Throwable e) {
        if (e == null) {
            e = new NullPointerException("onError called with null");
        }
        synchronized (this) {
            if (done) {
                return;
            }
            error = e;
            done = true;
        }
        drain();
    }

    @Override
    public void onComplete() {
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
        }
        drain();
    }

    private void drain() {
        if (wip.getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        // For example, A raises wip to 1 and emits, while B's onNext raises it to 2 and returns. A
        // empties the queue, subtracts 1, sees 1 and loops again to send B's item. It then
        // subtracts 1 again, reaches 0 and leaves.
        for (;;) {
            for (;;) {
                Observer<? super T> observer;
                T item;
                boolean terminated;
                Throwable failure;
                synchronized (this) {
                    // A disposed observer is dropped here, leaving the queued items for the next
                    // subscriber.
                    if (current != null && currentDisposable.isDisposed()) {
                        current = null;
                        currentDisposable = null;
                    }
                    observer = current;
                    if (observer == null || !currentDisposable.subscribed) {
                        break;
                    }
                    item = queue.poll();
                    // Termination counts only once the queue is empty, so queued items reach the
                    // observer before onError or onComplete. An observer that subscribes after
                    // that gets the terminal event at once.
                    terminated = item == null && done;
                    failure = error;
                    if (terminated) {
                        current = null;
                        currentDisposable = null;
                    }
                }
                if (item != null) {
                    // Observer calls happen outside the lock, so an observer may call back into
                    // the subject.
                    observer.onNext(item);
                } else if (terminated) {
                    if (failure != null) {
                        observer.onError(failure);
                    } else {
                        observer.onComplete();
                    }
                    break;
                } else {
                    break;
                }
            }
            missed = wip.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    @Override
    public synchronized boolean hasObservers() {
        return current != null && !currentDisposable.isDisposed();
    }

    @Override
    public synchronized boolean hasThrowable() {
        return done && error != null;
    }

    @Override
    public synchronized boolean hasComplete() {
        return done && error == null;
    }

    @Override
    public synchronized Throwable getThrowable() {
        return done ? error : null;
    }

    private final class Inner extends AtomicBoolean implements Disposable {

        private boolean subscribed;

        @Override
        public void dispose() {
            // compareAndSet lets only the first dispose run drain, and drain then clears the slot.
            if (compareAndSet(false, true)) {
                drain();
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}
