/*
 * Supplies the TAGS row, a vertical multi-line field with smiles, with the user's interests text.
 */
package drug.vokrug.activity.profile

import drug.vokrug.objects.business.CurrentUserInfo

internal class InterestsDataType : UserDataProvider {
    /**
     * Returns the interests field as stored, with no formatting applied.
     */
    override fun getUserData(user: CurrentUserInfo) = user.interests
}
