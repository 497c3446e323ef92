/*
 * Bundles unrelated zero-argument callbacks into one invokable object that stores three untyped
 * captures and a kind code. When invoked, it casts the captures to the types that kind expects and
 * forwards them. Kinds 0 and 1 pass a registry, request id and successful bid to SplitBidRegistry
 * functions. Any other kind builds a provider list from a context and config and hands it to
 * CollectionsKt.e0.
 */
package com.solrivia.mobile

import kotlin.collections.CollectionsKt
import android.content.Context
import com.google.protobuf.Internal
import com.moloco.sdk.J0
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ilrd.A
import com.moloco.sdk.internal.ilrd.provider.d
import com.moloco.sdk.internal.ilrd.provider.g

/** Several no-argument callbacks in one class; [kind] selects which one runs. */
class DispatchingAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {
	/**
	 * Captures are cast unchecked, so a capture of the wrong type fails with ClassCastException
	 * when invoked, not when the object is built.
	 */
	override fun invoke(): Any? = when (kind) {
    0 -> { SplitBidRegistry.registerSuccess(first as SplitBidRegistry, second as String, third as BidResult.Success) }
    1 -> { SplitBidRegistry.releaseSuccess(first as SplitBidRegistry, second as String, third as BidResult.Success) }
    else -> {
        val ilrdDataList = ArrayList<Any>()
        val providerList = first as Internal.ListAdapter<*, *>
        val hasMax = providerList.contains(J0.MAX)
        val context = second as Context
        val config = third as A
        // Each provider is added independently; with neither present, CollectionsKt.e0 still runs with an
        // empty list.
        if (hasMax) {
            MolocoLogger.info("IlrdService", "Adding AppLovin as ILRD provider")
            ilrdDataList.add(d(context, config.a))
        }
        if (providerList.contains(J0.LEVEL_PLAY)) {
            MolocoLogger.info("IlrdService", "Adding IronSource as ILRD provider")
            ilrdDataList.add(g(context, config.a))
        }
        CollectionsKt.e0(ilrdDataList)
    }
}
}
