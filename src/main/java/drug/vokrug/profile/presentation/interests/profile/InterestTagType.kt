/*
 * Picks which chip layout the fragment inflates for an interest tag.
 */
package drug.vokrug.profile.presentation.interests.profile

enum class InterestTagType {
    DEFAULT,
    MATCHING_INTEREST,
    ADD_NEW
}
