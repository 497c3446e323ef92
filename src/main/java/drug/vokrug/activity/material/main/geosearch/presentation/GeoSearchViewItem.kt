/*
 * A list item that carries nothing but its type.
 */
package drug.vokrug.activity.material.main.geosearch.presentation

data class GeoSearchViewItem(override val type: GeoSearchViewItemBase.Type) : GeoSearchViewItemBase(type)
