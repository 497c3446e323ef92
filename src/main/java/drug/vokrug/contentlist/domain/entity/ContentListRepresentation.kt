/*
 * Lists the three layouts a content list can be shown in.
 */
package drug.vokrug.contentlist.domain.entity

enum class ContentListRepresentation {
    LINEAR,
    GRID,
    GRID_FEATURED;
}
