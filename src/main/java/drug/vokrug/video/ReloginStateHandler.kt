/*
 * Reacts to a login-state event by asking the activity's stream use cases to run
 * ManageStreamingActions.RELOGIN_SUBSCRIBE inside withStreamingInfo.
 */
package drug.vokrug.video

import drug.vokrug.login.ILoginService
import drug.vokrug.videostreams.ManageStreamingActions

internal class ReloginStateHandler(activity: StreamingActivity) : (ILoginService.LoginState) -> Unit {

    private val activity : StreamingActivity? = activity

    override fun invoke(state: ILoginService.LoginState) {
        // The state value is never read here, so any state passed in triggers the request. The ?.
        // call skips it when activity is null.
        activity?.withStreamingInfo {
            activity.streamUseCases.manageStreaming(ManageStreamingActions.RELOGIN_SUBSCRIBE)
        }
    }
}
