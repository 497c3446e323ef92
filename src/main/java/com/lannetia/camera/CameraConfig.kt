/*
 * Camera settings read as JSON config, with a default photo size of 700 by 700.
 */
package com.lannetia.camera

import android.os.Build
import drug.vokrug.config.IJsonConfig

data class CameraConfig(

    val androidOsWithEnabledCameraX: List<Int> = emptyList(),

    val photoWidth: Int = 700,

    val photoHeight: Int = 700,

) : IJsonConfig {

    /**
     * With the default empty list this is false on every API level.
     */
    val isCameraXEnabled
        get() = androidOsWithEnabledCameraX.contains(Build.VERSION.SDK_INT)

    override fun validate(): Boolean = true
}
