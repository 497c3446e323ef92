package drug.vokrug.experiments

import drug.vokrug.config.IJsonConfig

/**
 * An experiment screen read from a config value by getLayout: the views placed in one
 * ConstraintLayout. Every field has a default, so Gson builds it through the no-argument
 * constructor and absent fields keep them.
 */
data class LayoutConfig(
    val children: List<ChildConfig>? = null
) : IJsonConfig {
    /**
     * Valid when it names its children; getLayout reads them without a further check.
     */
    override fun validate() = children != null
}

/**
 * One view of an experiment screen. id is a resource name ("id/..."), bgImage a Base64 image,
 * bgColor a "#..." colour; an empty string means not set.
 */
data class ChildConfig(
    val id: String? = null,
    val type: ViewType = ViewType.TEXT,
    val bgImage: String = "",
    val bgColor: String = "",
    val bgPadding: PaddingConfig? = null,
    val layoutParams: LayoutParamsConfig? = null
)

/**
 * The kinds of view an experiment screen can place.
 */
enum class ViewType {
    /**
     * TEXT is the default of ChildConfig.type, so a child whose JSON names no type becomes a text
     * view.
     */
    TEXT,
    IMAGE,
    BUTTON,
    INVISIBLE_BUTTON
}

/**
 * Padding sides in whole dp, as strings; a null side is 0.
 */
data class PaddingConfig(
    val left: String? = null,
    val top: String? = null,
    val right: String? = null,
    val bottom: String? = null
)

/**
 * Size and anchors of a view. Sizes are whole dp, or a negative layout constant (-1 match
 * parent, -2 wrap content). toLeftOf/toRightOf/toTopOf/toBottomOf are numeric sibling ids;
 * toParent names the parent edges ("right", "bottom") used when no sibling is given.
 */
data class LayoutParamsConfig(
    val width: String = "-2",
    val height: String = "-2",
    val toParent: String? = null,
    val toLeftOf: String? = null,
    val toRightOf: String? = null,
    val toTopOf: String? = null,
    val toBottomOf: String? = null
)
