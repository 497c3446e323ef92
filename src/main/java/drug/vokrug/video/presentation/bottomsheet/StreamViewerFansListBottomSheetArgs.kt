/*
 * Carries the fans list sheet's two arguments, a stream id and a forStreamer flag, and converts
 * them to and from a Bundle or a SavedStateHandle. Both directions use the same keys, stream_id
 * and for_streamer, so the two key strings must stay in step or reading back fails. The to methods
 * always write both keys. The from methods require both keys, check stream_id first, and throw
 * IllegalArgumentException for a missing key or, in the handle case, a null value.
 */
package drug.vokrug.video.presentation.bottomsheet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class StreamViewerFansListBottomSheetArgs(val streamId: Long, val forStreamer: Boolean) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("stream_id", this.streamId)
        result.putBoolean("for_streamer", this.forStreamer)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("stream_id", this.streamId)
        result.set("for_streamer", this.forStreamer)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StreamViewerFansListBottomSheetArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(StreamViewerFansListBottomSheetArgs::class.java.getClassLoader())
            // getLong returns 0 for an absent key, so presence is checked first to tell a missing
            // argument from a real stream id of 0.
            if (bundle.containsKey("stream_id")) {
                val streamId = bundle.getLong("stream_id")
                // getBoolean would give false for an absent key, so the key is also checked
                // explicitly rather than trusting the default.
                if (bundle.containsKey("for_streamer")) {
                    return StreamViewerFansListBottomSheetArgs(streamId, bundle.getBoolean("for_streamer"))
                }
                throw IllegalArgumentException("Required argument \"for_streamer\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"stream_id\" is missing and does not have an android:defaultValue")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StreamViewerFansListBottomSheetArgs {
            if (savedStateHandle.contains("stream_id")) {
                // contains only proves the key exists; a stored null still passes it, so the value
                // is null-checked before use.
                val streamId = savedStateHandle.get<Long>("stream_id")
                if (streamId == null) {
                    throw IllegalArgumentException("Argument \"stream_id\" of type long does not support null values")
                } else if (savedStateHandle.contains("for_streamer")) {
                    // Same pattern as stream_id: the key's presence was checked above, and a null
                    // stored under it is rejected here.
                    val forStreamer = savedStateHandle.get<Boolean>("for_streamer")
                    if (forStreamer == null) {
                        throw IllegalArgumentException("Argument \"for_streamer\" of type boolean does not support null values")
                    }
                    return StreamViewerFansListBottomSheetArgs(streamId, forStreamer)
                } else {
                    throw IllegalArgumentException("Required argument \"for_streamer\" is missing and does not have an android:defaultValue")
                }
            }
            throw IllegalArgumentException("Required argument \"stream_id\" is missing and does not have an android:defaultValue")
        }
    }
}
