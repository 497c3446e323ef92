/*
 * Carries the one navigation argument of the fans sheet, a stream id, and moves it in and out of a
 * Bundle or a SavedStateHandle under the key "stream_id", the same text as ARGUMENT_STREAM_ID.
 * Both read paths throw IllegalArgumentException when the key is absent, and the SavedStateHandle
 * path also throws when the stored value is null.
 */
package drug.vokrug.video.presentation.bottomsheet

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 1)
data class StreamerFansListBottomSheetArgs(
  val streamId: Long,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("stream_id", this.streamId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("stream_id", this.streamId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StreamerFansListBottomSheetArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = StreamerFansListBottomSheetArgs::class.java.classLoader
      val __streamId : Long
      if (bundle.containsKey("stream_id")) {
        // Only reached when the key exists; with no key the method throws rather than using
        // getLong's default of 0.
        __streamId = bundle.getLong("stream_id")
      } else {
        throw IllegalArgumentException("Required argument \"stream_id\" is missing and does not have an android:defaultValue")
      }
      return StreamerFansListBottomSheetArgs(__streamId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StreamerFansListBottomSheetArgs {
      val __streamId : Long?
      if (savedStateHandle.contains("stream_id")) {
        // A key present with a null value is rejected just below, since the id type is a non-null
        // Long.
        __streamId = savedStateHandle["stream_id"]
        if (__streamId == null) {
          throw IllegalArgumentException("Argument \"stream_id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stream_id\" is missing and does not have an android:defaultValue")
      }
      return StreamerFansListBottomSheetArgs(__streamId)
    }
  }
}
