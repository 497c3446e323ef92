package drug.vokrug

/**
 * The texts of the wall (broadcast) screens that L10n.localizeWall words per theme. key is the
 * l10n key of the general wording; a theme's own wording stands under key + "_" + theme code.
 */
enum class WallLocalizationCase(val key: String) {
    /**
     * Only the key strings reach L10n. Renaming a constant changes no text; editing a key does.
     */
    RULE_ATTENTION("moderation3_rules_for_user_title"),
    HINT("message_hint"),
    RULE_PORN("moderation3_porn_part"),
    RULE_AD("moderation3_ads_part"),
    RULE_VIOL("moderation3_viol_part")
}
