/*
 * Supplies the NICK row of the own profile with the current user's nick.
 */
package drug.vokrug.activity.profile

import drug.vokrug.objects.business.CurrentUserInfo

internal class NickDataType : UserDataProvider {
    /**
     * Row value is the nick, returned exactly as stored.
     */
    override fun getUserData(user: CurrentUserInfo) = user.nick
}
