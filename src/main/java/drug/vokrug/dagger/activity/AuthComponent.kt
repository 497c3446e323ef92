/*
 * Declares the injection points through which the authentication and phone-change screens receive
 * their dependencies, scoped to one activity.
 */
package drug.vokrug.dagger.activity

import drug.vokrug.activity.auth.AuthActivity
import drug.vokrug.activity.auth.ChangePhoneActivity
import drug.vokrug.clean.base.dagger.ActivityScope

@ActivityScope
interface AuthComponent {
    fun inject(activity: AuthActivity)
    fun inject(activity: ChangePhoneActivity)
}
