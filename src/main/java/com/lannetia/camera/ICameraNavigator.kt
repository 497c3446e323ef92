/*
 * Declares ways to open the camera for a photo or video, through an activity-result contract or by
 * starting it from a fragment or activity with a request code.
 */
package com.lannetia.camera

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface ICameraNavigator {

    fun getCameraActivityContract(startFrontCamera: Boolean, withCropper: Boolean): ActivityResultContract<Uri, Boolean>

    /**
     * Front camera and cropper stay off unless the caller passes true.
     */
    fun start(fragment: Fragment, requestCode: Int, photoUri: Uri, withFrontCamera: Boolean = false, withCropper: Boolean = false)

    fun start(fragmentActivity: FragmentActivity, requestCode: Int, photoUri: Uri, withFrontCamera: Boolean = false, withCropper: Boolean = false)

    fun startVideo(fragmentActivity: FragmentActivity, requestCode: Int, videoUri: Uri)
}
