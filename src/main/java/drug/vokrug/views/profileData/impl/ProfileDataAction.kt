/*
 * Runs the given Runnable on execute(), or does nothing if it is null; subclasses supply title,
 * fill and color.
 */
package drug.vokrug.views.profileData.impl

import drug.vokrug.views.profileData.IProfileDataAction

abstract class ProfileDataAction(val action: Runnable?) : IProfileDataAction {
    override fun execute() {
        action?.run()
    }
}
