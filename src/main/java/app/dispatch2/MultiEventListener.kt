/*
 * Implements many single-method callback interfaces in one class, with the id fixed at
 * construction selecting the behaviour wherever a method has more than one branch. The secondary
 * constructors take media analytics arguments but keep none of them: each only chooses the id,
 * either the given type or a fixed 21, 23 or 12. fromBundle rebuilds a TrackGroup and an int list
 * from nested bundles; accept and apply_2 switch on id, and the other methods either return a
 * direct conversion or do nothing.
 */
package app.dispatch2

import android.os.Bundle

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.FlagSet
import androidx.media3.common.Label
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ListenerSet
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData

import callbacks.EventCallback

import eventdata.DiskReadEventData

import functions.MappingFunction

import com.google.common.collect.RegularImmutableList

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format

import com.google.android.exoplayer2.source.TrackGroup

import com.google.android.exoplayer2.util.BundleableUtil


import yads.iz
import yads.pk0
import yads.wq
import yads.xq
import yads.zm1

class MultiEventListener(val id: Int) : iz, wq, Bundleable.Creator, EventCallback, VisualTransformation,
    DebugViewProvider, MappingFunction, CacheKeyFactory, ListenerSet.Event<Any?>,
    ListenerSet.IterationFinishedEvent<Any?>, DrmSessionManager.DrmSessionReference, ExoMediaDrm.Provider,
    HlsPlaylistTracker.Factory {

    /**
     * The event time and value are dropped; only type becomes the id.
     */
    constructor(time: AnalyticsListener.EventTime, value: Any?, type: Int) : this(type) {}

    constructor(time: AnalyticsListener.EventTime, flag: Boolean, type: Int) : this(21) {}

    constructor(time: AnalyticsListener.EventTime, type: Int) : this(type) {}

    constructor(
        time: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        data: MediaLoadData,
        type: Int
    ) : this(
        23
    ) {
    }

    constructor(
        time: AnalyticsListener.EventTime,
        loadEventInfo: LoadEventInfo,
        data: MediaLoadData,
        type: Int,
        flag: Byte
    ) : this(type) {}

    constructor(type: Int, value: Long, time: AnalyticsListener.EventTime) : this(12) {}

    override fun fromBundle_2(bundle: Bundle?): xq {
        return zm1.a(bundle)
    }

    /**
     * Keys are Integer.toString(n, 36), which for 0 and 1 are "0" and "1". The outer bundle holds
     * the inner bundle under "0" and an int array under "1"; the inner bundle holds Format bundles
     * under "0" and a string under "1". A null bundle, a missing inner bundle or a missing int
     * array throws NullPointerException through !!, whereas a missing format list gives an empty
     * track group.
     */
    override fun fromBundle(bundle: Bundle?): Bundleable {
        bundle!!
        val bundle1 = bundle.getBundle(Integer.toString(0, 36))!!
        val parcelableArrayList = bundle1.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
        val immutableList = if (parcelableArrayList == null) RegularImmutableList.EMPTY else BundleableUtil.fromBundleList(
            Format.CREATOR, parcelableArrayList
        )
        // A missing string defaults to "".
        val string = bundle1.getString(Integer.toString(1, 36), "")
        // Passing a zero-length array makes toArray allocate an array of the right size for the
        // formats.
        val array = immutableList.toArray(arrayOfNulls<Format>(0))
        return DiskReadEventData(
            TrackGroup(string, (array as Array<Format>)),
            bundle.getIntArray(Integer.toString(1, 36))!!.toList()
        )
    }

    override fun a(t: Any?, flagSet: FlagSet) {
        // Only casts; a null t passes, and any other non-AnalyticsListener throws
        // ClassCastException.
        t as AnalyticsListener?
    }

    /**
     * id 0 calls b, id 1 calls a, and every other id calls c on the pk0.
     */
    override fun accept(t: Any?) {
        when (id) {
            0 -> (t as pk0).b()
            1 -> (t as pk0).a()
            else -> (t as pk0).c()
        }
    }

    /**
     * id 8 joins the label's a and b with a colon, so a = "x" and b = "y" give "x: y"; every other
     * id treats t as a Cue and returns its r.
     */
    override fun apply_2(t: Any?): Any? {
        when (id) {
            8 -> {
                val label = t as Label
                return "${label.a}: ${label.b}"
            }
            else -> {
                val cue = t as Cue
                return cue.r
            }
        }

    }

    override fun b(annotatedString: AnnotatedString): TransformedText {
        return TransformedText(annotatedString)
    }

    override fun c(dataSpec: DataSpec): String {
        // Falls back to the string form of dataSpec.a only when h is null.
        return dataSpec.h ?: dataSpec.a.toString()
    }

    /**
     * Exceptions passed here are ignored.
     */
    override fun d(exc: Exception) {}

    override fun invoke(t: Any?) {
        // Unlike a, this non-null cast throws when t is null or not an AnalyticsListener, and
        // nothing else happens.
        t as AnalyticsListener
    }

    /**
     * Releasing does nothing.
     */
    override fun release() {}
}
