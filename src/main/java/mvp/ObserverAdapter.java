package mvp;

import io.reactivex.observers.DisposableObserver;

/**
 * An Observer with empty callbacks, so that a subscriber overrides only those it needs; it is
 * also the Disposable of its subscription.
 */
public abstract class ObserverAdapter<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
    }

    /**
     * An error ends the stream with no report unless a subscriber overrides onError.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
