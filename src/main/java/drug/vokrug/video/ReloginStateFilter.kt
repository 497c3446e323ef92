/*
 * RxJava predicate that passes only the RELOGIN login state and rejects every other state.
 */
package drug.vokrug.video

import drug.vokrug.login.ILoginService

import io.reactivex.functions.Predicate

internal object ReloginStateFilter : Predicate<ILoginService.LoginState> {
    override fun test(state: ILoginService.LoginState): Boolean {
        return ILoginService.LoginState.RELOGIN == state
    }

}
