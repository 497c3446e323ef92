/*
 * Disposes the given subscriptions once the view is detached from its window; attaching again does
 * nothing.
 */
package drug.vokrug.experiments

import android.view.View

class DisposeOnDetachListener(private val subs: io.reactivex.disposables.CompositeDisposable) : View.OnAttachStateChangeListener {
    override fun onViewDetachedFromWindow(v: View) {
        subs.dispose()
    }

    override fun onViewAttachedToWindow(v: View) {
    }

}
