/*
 * Gives comparable list items the same featured level, preset height and type that content items
 * carry.
 */
package drug.vokrug.content

import drug.vokrug.delegateadapter.IComparableItem

interface IContentViewModel : IComparableItem {
    val featured: IContent.Featured
    val presetHeight: Int
    val type: IContent.Type
}
