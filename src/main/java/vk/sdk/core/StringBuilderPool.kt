/*
 * getTmpBuilder2 returns a per-thread StringBuilder from the ThreadLocalFactory held as the
 * holder's secondary value; it is reused, not cleared here.
 */
package vk.sdk.core

import app.holder.TaggedHolder

object StringBuilderPool {
    @JvmField
    val tmpBuilderDelegate = TaggedHolder(SupplierFactory.STRING_BUILDER)

    @JvmField
    val HEX_DIGITS: CharArray = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

    @JvmStatic
    fun getTmpBuilder2(): StringBuilder {
        return (tmpBuilderDelegate.secondary as ThreadLocalFactory).get() as StringBuilder
    }
}
