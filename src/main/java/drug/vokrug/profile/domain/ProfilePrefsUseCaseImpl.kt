/*
 * Decides which profile settings the current user may see. Moderation settings are shown only to
 * moderators, and number change only to users signed in by phone while CHANGE_PHONE_ENABLED is on.
 * enabledPrefs passes every enum value through checkPrefEnabled and evaluates again on each read.
 */
package drug.vokrug.profile.domain

import drug.vokrug.activity.moderation.ModerationComponent
import drug.vokrug.config.Config
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.system.auth.PhoneAuthCredentials

class ProfilePrefsUseCaseImpl(
        private val moderation: ModerationComponent,
        private val currentUser: CurrentUserInfo
): IProfilePrefsUseCase {

    private val changeNumberEnabled: Boolean
        get() {
            val isPhoneUser = currentUser.authInfo is PhoneAuthCredentials
            return isPhoneUser && Config.CHANGE_PHONE_ENABLED.getBoolean()
        }

    override fun checkPrefEnabled(pref: ProfilePref): Boolean {
        // The when is used as a value, so it must cover every enum entry; a new ProfilePref will
        // not compile until it gets a branch here.
        return when (pref) {
            ProfilePref.Moderation -> moderation.isModerator()
            ProfilePref.ChangeNumber -> changeNumberEnabled
        }
    }

    override val enabledPrefs: Set<ProfilePref>
        get() {
            return ProfilePref.values().filter {
                checkPrefEnabled(it)
            }.toSet()
        }
}
