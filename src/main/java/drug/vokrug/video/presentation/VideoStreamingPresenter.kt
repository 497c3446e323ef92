/*
 * Presenter for the video streaming view; it receives the arguments Bundle and a permissions
 * navigator by injection, but arguments is only a constructor parameter and is not kept.
 */
package drug.vokrug.video.presentation

import android.os.Bundle

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.permissions.IPermissionsNavigator

import javax.inject.Inject

class VideoStreamingPresenter @Inject constructor(
        arguments: Bundle,
        private val permissionsNavigator: IPermissionsNavigator
) : BaseCleanPresenter<IVideoStreamingView>() {

}
