/*
 * Pairs the user shown in the drawer header with the image source for that user's avatar.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.presentation.model

import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.User
import drug.vokrug.user.UserVipLevel

data class DrawerHeaderViewState(
    val user: User,
    val avatarSource: ImageSource,
) {
    companion object {
        /**
         * Starting state: a default user with the given VIP level (NONE when omitted) and an
         * avatar preview image.
         */
        fun initial(vipLevel: UserVipLevel = UserVipLevel.NONE) = DrawerHeaderViewState(
            User.default(
                vipLevel = vipLevel,
            ),
            ImageSource.avatarPreview()
        )
    }
}
