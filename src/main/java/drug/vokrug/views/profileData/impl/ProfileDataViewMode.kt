/*
 * Chooses which of three layouts ProfileData inflates; only HORIZONTAL end-aligns single-line
 * content.
 */
package drug.vokrug.views.profileData.impl

enum class ProfileDataViewMode {
    HORIZONTAL,

    VERTICAL,

    VERTICAL_ALTERNATIVE
}
