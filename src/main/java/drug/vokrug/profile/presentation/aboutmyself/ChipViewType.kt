package drug.vokrug.profile.presentation.aboutmyself

/**
 * Look of a chip on the "about myself" card: a question chip shows its icon, an answer chip has
 * none.
 */
enum class ChipViewType {
    /**
     * Reordering these constants changes their ordinal(), should anything store or compare it.
     */
    HAS_ICON,
    NO_ICON
}
