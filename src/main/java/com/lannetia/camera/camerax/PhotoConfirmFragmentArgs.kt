/*
 * Holds the fragment's three navigation arguments and converts them to and from a Bundle and a
 * SavedStateHandle under the keys with_cropper, file_path and result_path. The writers and readers
 * must use the same keys. Both readers treat every argument as required: they throw
 * IllegalArgumentException when a key is missing or, for the paths, holds null, so the fragment
 * always gets non-null path strings.
 */
package com.lannetia.camera.camerax

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PhotoConfirmFragmentArgs(
  val withCropper: Boolean,
  val filePath: String,
  val resultPath: String
) : NavArgs {
  /**
   * Writes all three values; fromBundle reads them back under the same keys.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("with_cropper", this.withCropper)
    result.putString("file_path", this.filePath)
    result.putString("result_path", this.resultPath)
    return result
  }

  @SuppressWarnings("CheckResult")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("with_cropper", this.withCropper)
    result.set("file_path", this.filePath)
    result.set("result_path", this.resultPath)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PhotoConfirmFragmentArgs {
      // Sets the class loader before any read, so values are unmarshalled with this class's
      // loader.
      bundle.setClassLoader(PhotoConfirmFragmentArgs::class.java.classLoader)
      val __with_cropper : Boolean
      // getBoolean returns false for an absent key, so containsKey is the only way to tell a
      // missing argument from a real false.
      if (bundle.containsKey("with_cropper")) {
        __with_cropper = bundle.getBoolean("with_cropper")
      } else {
        throw IllegalArgumentException("Required argument \"with_cropper\" is missing and does not have an android:defaultValue")
      }
      val __file_path : String?
      if (bundle.containsKey("file_path")) {
        __file_path = bundle.getString("file_path")
        // The key can be present with a null value; that case is rejected separately from a
        // missing key.
        if (__file_path == null) {
          throw IllegalArgumentException("Argument \"file_path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"file_path\" is missing and does not have an android:defaultValue")
      }
      val __result_path : String?
      if (bundle.containsKey("result_path")) {
        __result_path = bundle.getString("result_path")
        if (__result_path == null) {
          throw IllegalArgumentException("Argument \"result_path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"result_path\" is missing and does not have an android:defaultValue")
      }
      return PhotoConfirmFragmentArgs(__with_cropper, __file_path, __result_path)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhotoConfirmFragmentArgs {
      // Nullable because a SavedStateHandle can store null under a key, even for a boolean
      // argument.
      val __with_cropper : Boolean?
      if (savedStateHandle.contains("with_cropper")) {
        __with_cropper = savedStateHandle["with_cropper"]
        if (__with_cropper == null) {
          throw IllegalArgumentException("Argument \"with_cropper\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"with_cropper\" is missing and does not have an android:defaultValue")
      }
      val __file_path : String?
      if (savedStateHandle.contains("file_path")) {
        __file_path = savedStateHandle["file_path"]
        if (__file_path == null) {
          throw IllegalArgumentException("Argument \"file_path\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"file_path\" is missing and does not have an android:defaultValue")
      }
      val __result_path : String?
      if (savedStateHandle.contains("result_path")) {
        __result_path = savedStateHandle["result_path"]
        if (__result_path == null) {
          throw IllegalArgumentException("Argument \"result_path\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"result_path\" is missing and does not have an android:defaultValue")
      }
      return PhotoConfirmFragmentArgs(__with_cropper, __file_path, __result_path)
    }
  }
}
