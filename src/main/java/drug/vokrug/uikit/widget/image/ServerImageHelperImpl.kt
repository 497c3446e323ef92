/*
 * Shows server images in an ImageView through one or more loaders. It first tries each loader's
 * fast path and puts the rest off until a layout signal reports that the view is laid out. Two
 * view tags carry state between calls: one holds the joined loader descriptions that identify the
 * request, and the other holds the disposable for pending loads, which later calls and window
 * detach use to cancel them. A repeat call with the same descriptions returns early if content is
 * already shown or a load is still running.
 */
package drug.vokrug.uikit.widget.image

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat

import drug.vokrug.crash.CrashCollector
import drug.vokrug.filterIsTrue
import drug.vokrug.uikit.R

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.flowables.ConnectableFlowable

// Emits whether the view is laid out, re-emitting on every layout of the root view
private fun ImageView.getLaidOutFlowable(): ConnectableFlowable<Boolean> {
    return Flowable.create<Boolean>({ emitter ->
        val listener = View.OnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            emitter.onNext(isWrapContent || (right - left > 0 || bottom - top > 0))
        }
        val rootView = this.rootView
        rootView.addOnLayoutChangeListener(listener)
        // Cancelling the subscription, for example by disposing the composite in showServerImage,
        // removes the listener from the root view.
        emitter.setCancellable { rootView.removeOnLayoutChangeListener(listener) }
        // Emits the current state once on connect, so a root that is already laid out passes the
        // filter without waiting for another layout.
        emitter.onNext(ViewCompat.isLaidOut(rootView))
    }, BackpressureStrategy.BUFFER).replay()
}

/**
 * True only when both dimensions are wrap_content; the layout flowable treats such a view as laid
 * out even when it has zero size.
 */
val ImageView.isWrapContent: Boolean
    get() = layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
            && layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT

fun ImageView.disposeLoadSubscription() {
    (getTag(R.id.imageview_content_subs) as? Disposable)?.dispose()
}

private fun ImageView.hasContent(): Boolean {
    if (drawable == null) return false
    return when {
        drawable is BitmapDrawable -> (drawable as BitmapDrawable).bitmap != null
        drawable is IHasContent -> (drawable as IHasContent).hasContent()
        else -> true
    }
}

private fun Disposable.toComposite(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

fun ImageView.showServerImage(vararg loaders: Loader, fadeDrawable: Drawable?,
                              laidOutFlowable: ConnectableFlowable<Boolean> = getLaidOutFlowable()) {
    if(loaders.isEmpty()) {
        setImageDrawable(fadeDrawable)
        return
    }
    // This key identifies the request: the same loaders in the same order give the same string,
    // and any change in order or description gives a new key.
    val imageId = loaders.map { it.desc }.joinToString()

    // Loading goes ahead when the key changed, or when the key is the same but nothing is shown
    // and the stored subscription is disposed or missing.
    when {
        getTag(R.id.imageview_content_tag) != imageId -> {/* image is changed */}
        hasContent() -> return
        (getTag(R.id.imageview_content_subs) as? Disposable)?.isDisposed ?: true -> {/* image was loading but images were failed to load*/ }
        else -> return // image is still loading
    }

    disposeLoadSubscription()
    setTag(R.id.imageview_content_tag, imageId)

    // While attached, a later detach cancels the pending load; the listener removes itself, so it
    // runs at most once.
    if(ViewCompat.isAttachedToWindow(this)) {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {}

            override fun onViewDetachedFromWindow(view: View) {
                removeOnAttachStateChangeListener(this)
                disposeLoadSubscription()
            }
        })
    } else {
        disposeLoadSubscription()
    }

    // Checks this view's own size, not the root's; if it has none yet, every loader waits for the
    // layout signal.
    val isLaidOut = right - left > 0 || bottom - top > 0
    val slowLoaders = mutableListOf<Loader>()
    if(isLaidOut) {
        for(loader in loaders) {
            val drawable = loader.fastLoad(loader.desc)
            if(drawable != null) {
                // Fast results are applied at once with the flag true, while results loaded later
                // are passed with false.
                loader.setImage(loader.desc, drawable to true)
            } else {
                slowLoaders.add(loader)
            }
        }
        setImageDrawable(fadeDrawable)
    } else {
        setImageDrawable(fadeDrawable)
        slowLoaders.addAll(loaders)
    }
    if(slowLoaders.isEmpty()) return

    // Stored under the tag before subscribing, so a repeat call sees a live load and a detach can
    // dispose it.
    val compositeDisposable = CompositeDisposable()
    setTag(R.id.imageview_content_subs, compositeDisposable)
    // Waits for the first true layout signal, then starts all slow loads together and applies
    // their results in whatever order they arrive.
    laidOutFlowable.filterIsTrue().firstElement().flatMapPublisher { _: Boolean ->
                Flowable.merge(slowLoaders.map { loader ->
                    loader.load(loader.desc).map { loadResult -> loadResult to loader }
                })
            }
            .observeOn(AndroidSchedulers.mainThread()) // apply images for ui classes
            .subscribe({ (loadResult, loader) ->
                // a slow load comes from the network or the slow cache, never from the fast one
                loader.setImage(loader.desc, loadResult to false)
            }, { error ->
                CrashCollector.logException(error)
                // Disposing on error or on completion marks the load as finished, so a later call
                // with the same key can retry if nothing is shown.
                compositeDisposable.dispose()
            }, {
                compositeDisposable.dispose()
            }).toComposite(compositeDisposable)
    // Connecting last makes sure the subscriber is attached before the initial layout state is
    // emitted; adding the connection to the composite means disposing it also removes the root
    // layout listener.
    laidOutFlowable.connect().toComposite(compositeDisposable)
}
