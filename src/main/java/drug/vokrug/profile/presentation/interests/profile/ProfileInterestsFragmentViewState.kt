/*
 * State of the profile interests screen: either no tags, or the tag models with a collapsed flag.
 */
package drug.vokrug.profile.presentation.interests.profile

sealed class ProfileInterestsFragmentViewState  {
    object TagsNotPresent : ProfileInterestsFragmentViewState()
    data class TagsList(val tags: List<ProfileInterestTagModel>, val collapsed: Boolean) : ProfileInterestsFragmentViewState()
}
