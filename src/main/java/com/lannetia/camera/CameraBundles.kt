/*
 * String keys for camera bundle extras: photo size, result location, cropper and front-camera
 * flags, key events.
 */
package com.lannetia.camera

const val BUNDLE_PHOTO_HEIGHT = "photo_height"
const val BUNDLE_PHOTO_WIDTH = "photo_width"
const val BUNDLE_RESULT_URI = "result_path"
const val BUNDLE_WITH_CROPPER = "with_cropper"
const val BUNDLE_WITH_FRONT_CAMERA = "with_front_camera"
const val KEY_EVENT_ACTION = "key_event_action"
const val KEY_EVENT_EXTRA = "key_event_extra"
