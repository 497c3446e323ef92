/*
 * Zero-argument suppliers chosen by kind: kind 0 returns the elapsedRealtime milliseconds as a
 * boxed Long, any other kind a new StringBuilder each call.
 */
package vk.sdk.core

import kotlin.jvm.functions.Function0
import android.os.SystemClock
import kotlin.jvm.internal.Lambda

class SupplierFactory(arity: Int, val kind: Int) : Lambda<Any?>(arity),
    Function0<Any?> {
    override fun invoke(): Any?= when(kind) {
        0 -> SystemClock.elapsedRealtime()
        else -> StringBuilder()
    }

    companion object {
        @JvmField
        val ELAPSED_REALTIME: SupplierFactory = SupplierFactory(0,0)

        @JvmField
        val STRING_BUILDER: SupplierFactory = SupplierFactory(0,1)

    }
}
