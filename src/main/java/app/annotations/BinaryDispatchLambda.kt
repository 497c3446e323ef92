/*
 * Dispatches a two-argument call to one of many fixed bodies chosen by selector, so one class can
 * serve as many small lambdas. Each branch casts p0 and p1 to the types it expects, so a wrong
 * argument type throws ClassCastException before any work is done. Several branches are fold steps
 * over coroutine context elements: p0 is the running accumulator, p1 is the next element, and the
 * return value is the new accumulator. Selectors 0 and 1 are the bodies that SerializerFactories
 * hands to w_2, and any selector above 21 behaves like 21.
 */
package app.annotations

import android.content.Intent
import android.content.pm.PackageManager

import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoSamplesKt
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd

import j3.b0_2
import j3.d0_2

import kotlinx.coroutines.Job

import kotlin.reflect.KClass

import p4.y_2

import u3.q_2
import u3.t_2

/** Two-argument lambda whose body is picked by [selector]. */
class BinaryDispatchLambda(val selector: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p0: Any?, p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val clazz = p0 as KClass<Any>
                val serializers = p1 as List<*>

                // Looks up a serializer for clazz from its type-argument serializers; the !!
                // throws NullPointerException when W1.a_2.C returns null, and ParameterTypesLambda
                // gets the same list with 0 as its second argument.
                W1.a_2.v(clazz, W1.a_2.C(H4.a_2.a, serializers, true)!!, ParameterTypesLambda(serializers, 0))
            }
            1 -> {
                val clazz = p0 as KClass<Any>
                val serializers = p1 as List<*>

                // Same lookup as selector 0 but with 1 passed to ParameterTypesLambda; a non-null
                // result then goes through i2.a_2.s0, while null stays null.
                W1.a_2.v(clazz, W1.a_2.C(H4.a_2.a, serializers, true)!!, ParameterTypesLambda(serializers, 1))
                    ?.let { i2.a_2.s0(it) }
            }
            2 -> {
                p0 as String
                p1 as kotlin.coroutines.CoroutineContext.Element

                // Joins element strings with a comma: accumulator "" and element E give "E", then
                // "E" and F give "E, F".
                if (p0.isEmpty()) p1.toString() else p0 + ", " + p1
            }
            3 -> {
                p0 as kotlin.coroutines.CoroutineContext
                p1 as kotlin.coroutines.CoroutineContext.Element

                // Any element with p1's key is removed first, so p1 replaces it rather than
                // appearing twice.
                val minusKey = p0.minusKey(p1.key)

                when {
                    // When nothing else remains, p1 alone is the result, with no CombinedContext
                    // wrapper.
                    minusKey === kotlin.coroutines.EmptyCoroutineContext -> p1
                    else -> {
                        val interceptor = minusKey[kotlin.coroutines.ContinuationInterceptor.Key] as kotlin.coroutines.ContinuationInterceptor?

                        when {
                            interceptor == null -> kotlin.coroutines.CombinedContext(minusKey, p1)
                            else -> {
                                // The element under ContinuationInterceptor.Key is taken out and re-added on its own,
                                // so it keeps a fixed place beside p1.
                                val left = minusKey.minusKey(kotlin.coroutines.ContinuationInterceptor.Key)

                                when {
                                    // Example: p0 holds a dispatcher and a name, and p1 is a new
                                    // name; minusKey leaves only the dispatcher, left is empty, so
                                    // the result is CombinedContext(p1, dispatcher).
                                    left === kotlin.coroutines.EmptyCoroutineContext -> kotlin.coroutines.CombinedContext(p1, interceptor)
                                    else -> kotlin.coroutines.CombinedContext(kotlin.coroutines.CombinedContext(left, p1), interceptor)
                                }
                            }
                        }
                    }
                }
            }
            // Selectors 4 to 6 pass an ad and its creation error to MolocoSamplesKt helpers and
            // return whatever those return.
            4 -> MolocoSamplesKt.h(p0 as RewardedInterstitialAd, p1 as MolocoAdError.AdCreateError)
            5 -> MolocoSamplesKt.e(p0 as NativeAd, p1 as MolocoAdError.AdCreateError)
            6 -> MolocoSamplesKt.c(p0 as InterstitialAd, p1 as MolocoAdError.AdCreateError)
            7 -> {
                p0 as b0_2
                p1 as Int

                // Both arguments are only cast; selectors 7 and 8 always return 100L.
                100L
            }
            8 -> {
                p0 as b0_2
                p1 as Int

                100L
            }
            9 -> {
                // True only when some activity can handle the intent.
                val packageManager = p0 as PackageManager

                (p1 as Intent).resolveActivity(packageManager) != null
            }
            10 -> kotlin.Pair(p0, p1)
            11 -> {
                p0 as d0_2
                p1 as q3.c_2

                // Both arguments are only cast; the result is Unit.
                Unit
            }
            12 -> {
                val acc = p0 as Boolean
                p1 as kotlin.coroutines.CoroutineContext.Element

                // The element is ignored, so the accumulator comes back unchanged.
                acc
            }
            // Selectors 13 and 14 fold with plus, so a later element replaces an earlier one that
            // has the same key.
            13 -> (p0 as kotlin.coroutines.CoroutineContext).plus(p1 as kotlin.coroutines.CoroutineContext.Element)
            14 -> (p0 as kotlin.coroutines.CoroutineContext).plus(p1 as kotlin.coroutines.CoroutineContext.Element)
            15 -> {
                val acc = p0 as Int
                p1 as kotlin.coroutines.CoroutineContext.Element

                // Counts elements: folding three elements from 0 gives 3.
                acc + 1
            }
            16 -> {
                p1 as kotlin.coroutines.CoroutineContext.Element

                when (p1) {
                    is Job -> {
                        // A missing count is taken as 1
                        val count = p0 as? Int ?: 1

                        // Trace from 0: the first Job returns the Job itself, so the next Job
                        // finds no Int, counts 1 and returns 2, and the third returns 3; non-Job
                        // elements pass p0 through.
                        if (count == 0) p1 else count + 1
                    }
                    else -> p0
                }
            }
            17 -> {
                val result = p0 as Job?
                p1 as kotlin.coroutines.CoroutineContext.Element

                // The first Job found is kept, and later ones are ignored.
                when {
                    result != null -> result
                    p1 is Job -> p1
                    else -> null
                }
            }
            18 -> {
                p0 as y_2
                p1 as kotlin.coroutines.CoroutineContext.Element

                if (p1 is Job) {
                    // p0.b and p0.c must have room at p0.d, or the array store throws; the value
                    // and the Job share that slot, and d then moves to the next one.
                    val value = p1.s(p0.a)
                    val index = p0.d

                    p0.b[index] = value
                    p0.d = 1 + index
                    p0.c[index] = p1
                }

                // p0 is changed in place and returned, so the whole fold fills one record.
                p0
            }
            19 -> {
                p0 as CharSequence
                p1 as Int

                // Throws an index-out-of-bounds exception when p1 is outside 0 until length.
                p0[p1]
            }
            20 -> {
                p0 as t_2
                p1 as Int

                p0.a[p1]
            }
            21 -> {
                p0 as String
                p1 as String

                q_2.a

                // Selector 21 and every higher one return false only for the name Content-Length
                // in any case, such as "content-length"; p1 is not used.
                p0.equals("Content-Length", true).not()
            }
            else -> {
                p0 as String
                p1 as String

                q_2.a

                p0.equals("Content-Length", true).not()
            }
        }
    }
}
