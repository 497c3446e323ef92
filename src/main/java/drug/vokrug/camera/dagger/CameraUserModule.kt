/*
 * Dagger binding that exposes CameraNavigator as the user-scoped ICameraNavigator.
 */
package drug.vokrug.camera.dagger

import com.lannetia.camera.ICameraNavigator

import drug.vokrug.annotations.UserScope
import drug.vokrug.camera.navigation.CameraNavigator

abstract class CameraUserModule {
    @UserScope
    abstract fun navigator(navigator: CameraNavigator): ICameraNavigator
}
