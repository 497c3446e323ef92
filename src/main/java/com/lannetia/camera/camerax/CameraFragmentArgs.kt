/*
 * Holds the five arguments of the camera destination and converts them to and from a Bundle or a
 * SavedStateHandle under fixed string keys. Both readers check the keys in the same order. Each
 * throws IllegalArgumentException at the first key that is missing, or at a null value where the
 * field forbids it, so an incomplete argument set never produces an instance.
 */
package com.lannetia.camera.camerax

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * navArgs() in CameraFragment obtains an instance through fromBundle on the fragment's arguments
 * bundle.
 */
data class CameraFragmentArgs(
    val withCropper: Boolean,
    val withFrontCamera: Boolean,
    val resultPath: String,
    val photoWidth: Int,
    val photoHeight: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Each field is written under its snake_case key, and fromBundle reads the same keys back,
        // so a round trip gives an equal instance.
        val result = Bundle()
        result.putBoolean("with_cropper", this.withCropper)
        result.putBoolean("with_front_camera", this.withFrontCamera)
        result.putString("result_path", this.resultPath)
        result.putInt("photo_width", this.photoWidth)
        result.putInt("photo_height", this.photoHeight)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle; the values are stored boxed, and fromSavedStateHandle
        // reads them with get and checks each for null.
        val result = SavedStateHandle()
        result.set("with_cropper", this.withCropper)
        result.set("with_front_camera", this.withFrontCamera)
        result.set("result_path", this.resultPath)
        result.set("photo_width", this.photoWidth)
        result.set("photo_height", this.photoHeight)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CameraFragmentArgs {
            // Gives the bundle this class's loader before any value is read, so classes are
            // resolved from the app when the bundle is unparcelled.
            bundle.classLoader = CameraFragmentArgs::class.java.classLoader
            val __withCropper : Boolean
            // containsKey is checked first because getBoolean returns false for a missing key,
            // which would hide an absent argument.
            if (bundle.containsKey("with_cropper")) {
                __withCropper = bundle.getBoolean("with_cropper")
            } else {
                throw IllegalArgumentException("Required argument \"with_cropper\" is missing and does not have an android:defaultValue")
            }
            val __withFrontCamera : Boolean
            if (bundle.containsKey("with_front_camera")) {
                __withFrontCamera = bundle.getBoolean("with_front_camera")
            } else {
                throw IllegalArgumentException("Required argument \"with_front_camera\" is missing and does not have an android:defaultValue")
            }
            val __resultPath : String?
            if (bundle.containsKey("result_path")) {
                // getString can still return null when the key is present with a null value, so
                // the key being present is not enough for the non-null field.
                __resultPath = bundle.getString("result_path")
                if (__resultPath == null) {
                    throw IllegalArgumentException("Argument \"result_path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"result_path\" is missing and does not have an android:defaultValue")
            }
            val __photoWidth : Int
            // getInt would return 0 for a missing key, so a missing key is treated as an error
            // rather than becoming a zero-sized photo.
            if (bundle.containsKey("photo_width")) {
                __photoWidth = bundle.getInt("photo_width")
            } else {
                throw IllegalArgumentException("Required argument \"photo_width\" is missing and does not have an android:defaultValue")
            }
            val __photoHeight : Int
            if (bundle.containsKey("photo_height")) {
                __photoHeight = bundle.getInt("photo_height")
            } else {
                throw IllegalArgumentException("Required argument \"photo_height\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all five reads succeed; for example, a bundle without photo_height
            // throws at that check even though the other four keys were read.
            return CameraFragmentArgs(
                    __withCropper, __withFrontCamera, __resultPath,
                    __photoWidth, __photoHeight
                 )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CameraFragmentArgs {
            val __withCropper : Boolean?
            if (savedStateHandle.contains("with_cropper")) {
                // A key stored with a null value passes contains but fails the null check below.
                __withCropper = savedStateHandle["with_cropper"]
                if (__withCropper == null) {
                    throw IllegalArgumentException("Argument \"with_cropper\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"with_cropper\" is missing and does not have an android:defaultValue")
            }
            val __withFrontCamera : Boolean?
            if (savedStateHandle.contains("with_front_camera")) {
                __withFrontCamera = savedStateHandle["with_front_camera"]
                if (__withFrontCamera == null) {
                    throw IllegalArgumentException("Argument \"with_front_camera\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"with_front_camera\" is missing and does not have an android:defaultValue")
            }
            val __resultPath : String?
            if (savedStateHandle.contains("result_path")) {
                __resultPath = savedStateHandle["result_path"]
                if (__resultPath == null) {
                    throw IllegalArgumentException("Argument \"result_path\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"result_path\" is missing and does not have an android:defaultValue")
            }
            val __photoWidth : Int?
            if (savedStateHandle.contains("photo_width")) {
                // A missing key and a key stored with a null value are both rejected, so the width
                // never falls back to 0.
                __photoWidth = savedStateHandle["photo_width"]
                if (__photoWidth == null) {
                    throw IllegalArgumentException("Argument \"photo_width\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photo_width\" is missing and does not have an android:defaultValue")
            }
            val __photoHeight : Int?
            if (savedStateHandle.contains("photo_height")) {
                __photoHeight = savedStateHandle["photo_height"]
                if (__photoHeight == null) {
                    throw IllegalArgumentException("Argument \"photo_height\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photo_height\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, smart casts let the nullable locals fill the non-null
            // constructor parameters.
            return CameraFragmentArgs(
                    __withCropper, __withFrontCamera, __resultPath,
                    __photoWidth, __photoHeight
                 )
        }
    }
}
