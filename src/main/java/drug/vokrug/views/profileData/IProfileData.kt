/*
 * Describes the state of a profile field view: caption, content with a fallback hint, icon, action
 * buttons, tap handler, colors, line limit and modes. ProfileData applies property changes to its
 * views only when refresh() is called.
 */
package drug.vokrug.views.profileData

import android.graphics.drawable.Drawable
import drug.vokrug.views.profileData.impl.ProfileDataFuncMode
import drug.vokrug.views.profileData.impl.ProfileDataViewMode

interface IProfileData {
    var caption: String?
    var content: String?
    var hint: String?
    var icon: Drawable?
    var actions: List<IProfileDataAction>?
    var onTap: Runnable?
    var richText: Boolean
    var colorContentText: Int
    var colorContentBack: Int
    var colorHintText: Int
    var colorHintBack: Int
    var maxLines: Int
    var modeView: ProfileDataViewMode
    var modeFunc: ProfileDataFuncMode

    fun refresh()
}
