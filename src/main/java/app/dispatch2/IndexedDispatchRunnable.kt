/*
 * Runs one deferred call picked by mType, passing mIndex and mCallback together with mListenerSet,
 * each cast to the class that branch needs; any mType above 10 falls to the bidmachine DRM
 * dispatcher branch. The secondary constructor takes callback and index in the other order and
 * forwards them to the primary one, so both argument orders build the same object.
 */
package app.dispatch2

import android.content.Intent
import android.content.IntentSender

import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.profileinstaller.DeviceProfileWriter

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.ironsource.ed

import io.bidmachine.media3.common.util.ListenerSet

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet


import yads.ng1
import yads.pk0
import yads.qg1
import yads.qk0

class IndexedDispatchRunnable(
    val mListenerSet: Any?,
    val mIndex: Int,
    val mCallback: Any?,
    val mType: Int
) : Runnable {

    /**
     * Only the argument order differs; the values end up in the same fields.
     */
    constructor(mListenerSet: Any?, mCallback: Any?, mIndex: Int, mType: Int) : this(
        mListenerSet,
        mIndex,
        mCallback,
        mType
    )

    /**
     * Casts are unchecked, so a wrong class for the chosen mType throws ClassCastException when
     * run executes.
     */
    override fun run() {
        when(mType) {
            0 -> (mListenerSet as pk0).a(mCallback as qk0, mIndex)
            1 -> qg1.a((mListenerSet as CopyOnWriteArraySet<*>), mIndex, (mCallback as ng1))
            2 -> {
                val registry = mListenerSet as ActivityResultRegistry
                val serializableExtra =
                    (mCallback as ActivityResultContract.SynchronousResult<*>).a
                registry.a(mIndex, serializableExtra)
            }
            3 -> {
                val registry = mListenerSet as ActivityResultRegistry
                val exception = mCallback as IntentSender.SendIntentException
                // Wraps the SendIntentException in an Intent with the intent-sender request
                // action, then passes it to registry.b with mIndex and a result code of 0.
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
                registry.b(mIndex, 0, intent)
            }
            4 -> {
                val eventDispatcher = mListenerSet as DrmSessionEventListener.EventDispatcher
                val eventListener = (mCallback as DrmSessionEventListener)
                eventListener.y(eventDispatcher.a, eventDispatcher.b, mIndex)
            }
            5 -> (mListenerSet as DeviceProfileWriter).b.a(mIndex, mCallback as Serializable)
            // Delivers the event to every holder not yet released; an mIndex of -1 adds no flag,
            // so mIndex 3 adds 3 to each live holder's flags, while -1 only marks the iteration
            // pending and invokes the event.
            6 -> for (holder in mListenerSet as CopyOnWriteArraySet<com.google.android.exoplayer2.util.ListenerSet.ListenerHolder<*>>) {
                if (!holder.released) {
                    if (mIndex != -1) {
                        holder.flags.add(mIndex)
                    }
                    holder.iterationPending = true
                    mCallback as com.google.android.exoplayer2.util.ListenerSet.Event<Any?>
                    mCallback.invoke(holder.listener)
                }
            }
            7 -> MaxAdPlacer.b(
                mListenerSet as MaxAdPlacer,
                mIndex,
                mCallback as Collection<Nothing>
            )
            8 -> ed.K(
                mListenerSet as ed,
                mIndex,
                mCallback as String?
            )
            9 -> com.ironsource.z.i(
                mListenerSet as com.ironsource.z,
                mIndex,
                mCallback as String?
            )
            10 -> ListenerSet.a(
                mListenerSet as CopyOnWriteArraySet<*>,
                mIndex, mCallback as ListenerSet.Event<*>
            )
            else -> io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher.f(
                mListenerSet as io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener.EventDispatcher,
                mCallback as io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener,
                mIndex
            )
        }
    }

}
