/*
 * A profile action whose title, fill flag and runnable come from the caller, with color starting
 * as green.
 */
package drug.vokrug.views.profileData.impl

class ProfileDataActionDefault(
    override var title: String?, override var fill: Boolean?,
    action: Runnable?
) : ProfileDataAction(action) {

    override var color: Int? = android.graphics.Color.GREEN
}
