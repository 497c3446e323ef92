/*
 * Intents for the view model: add a tag, or select a tag by its id.
 */
package drug.vokrug.profile.presentation.interests.profile

sealed class ProfileInterestsFragmentIntents {
    object AddTag: ProfileInterestsFragmentIntents()
    data class SelectTag(val tagId: Long): ProfileInterestsFragmentIntents()
}
