/*
 * Describes one category row for diffing. The content value sums the hashes of uniqueId, title,
 * count and the nested gift list, so editing any of them normally registers as a content change.
 */
package drug.vokrug.gifts.presentation.viewmodel

import drug.vokrug.delegateadapter.IComparableItem

import kotlin.reflect.KClass

data class GiftsCategoryViewModel(
        val uniqueId: Long,
        val title: String,
        val count: Int,
        val list: List<GiftViewModel>
) : IComparableItem {

    override fun id(): Long = uniqueId

    override fun content(): Int = uniqueId.hashCode() + title.hashCode() + count + list.hashCode()

    override fun type(): KClass<*> = GiftsCategoryViewModel::class
}
