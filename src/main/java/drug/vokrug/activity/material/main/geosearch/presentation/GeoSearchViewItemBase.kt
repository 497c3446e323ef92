/*
 * Base class for the geo search list items, each tagged with one Type.
 */
package drug.vokrug.activity.material.main.geosearch.presentation

open class GeoSearchViewItemBase(open val type: Type) {

    enum class Type {
        USER, LOADER, OPEN_BUTTON, AD
    }
}
