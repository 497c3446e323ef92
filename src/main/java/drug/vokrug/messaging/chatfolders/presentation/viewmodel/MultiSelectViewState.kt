/*
 * Theme attributes and flags that restyle the folder tabs, status bar, divider and settings
 * button, and show or hide the create-chat button.
 */
package drug.vokrug.messaging.chatfolders.presentation.viewmodel

data class MultiSelectViewState(
        val tabLayoutWrapperBgAttrRes: Int,
        val tabLayoutSelectedTabIndicatorColorAttrRes: Int,
        val statusBarColorAttr: Int,
        val createChatBtnVisible: Boolean,
        val folderSettingsButtonTintAttrRes: Int,
        val dividerColorAttr: Int,
        val tabRippleColor: Int,
        val settingBtnDrawable: Int
)
