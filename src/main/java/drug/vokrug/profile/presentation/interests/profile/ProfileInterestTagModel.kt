/*
 * Data for one chip: its label, layout type, and whether taps register.
 */
package drug.vokrug.profile.presentation.interests.profile

data class ProfileInterestTagModel(
    val text: String,
    val type: InterestTagType = InterestTagType.DEFAULT,
    val clickable: Boolean = true
)
