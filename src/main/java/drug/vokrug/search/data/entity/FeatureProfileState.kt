package drug.vokrug.search.data.entity

/**
 * The commented states run from no avatar to added; UNSET marks none.
 */
enum class FeatureProfileState {
    FEATURE_PROFILE_STATE_UNSET,
    FEATURE_PROFILE_STATE_NO_AVATAR, // no avatar yet
    FEATURE_PROFILE_STATE_WITH_AVATAR, // avatar set, add to feature profiles
    FEATURE_PROFILE_STATE_SUCCESS // successfully added
}
