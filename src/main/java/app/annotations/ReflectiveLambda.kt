/*
 * Dispatches a one-argument call to one of many fixed bodies chosen by selector, letting one class
 * serve as many small callbacks. Each branch casts p0 first, so a wrong type fails with
 * ClassCastException. Many branches only forward p0 to a static helper and return its result;
 * others configure the argument in place and return Unit. Selector 7 is a no-op that selector 26
 * registers as a handler, and any selector above 28 behaves like 28.
 */
package app.annotations

import kotlinx.serialization.internal.PlatformKt

import kotlinx.serialization.json.internal.printQuoted

import android.webkit.WebView

import com.solrivia.mobile.ads.AdService
import com.solrivia.mobile.ads.AdView
import com.solrivia.mobile.bannerads.BannerView
import com.solrivia.mobile.interstitialads.AdDialog
import com.solrivia.mobile.interstitialads.InterstitialAdBase
import com.solrivia.mobile.interstitialads.InterstitialView
import com.solrivia.mobile.js.DefaultJsonKt
import com.solrivia.mobile.js.JSBundleSource
import com.solrivia.mobile.js.modules.Fetch
import com.solrivia.mobile.js.modules.SharedHttpClients
import com.solrivia.mobile.logger.LogEventKt
import com.moloco.sdk.internal.ortb.model.h0
import com.yandex.div.internal.parser.JsonParsers

import j3.k0_2
import j3.n0_2
import j3.q_2
import j3.r_2
import j3.s0_2
import j3.v0_2

import kotlin.reflect.KClass

import kotlinx.serialization.json.JsonElement

/** Single-argument lambda whose body is picked by [selector]. */
class ReflectiveLambda(val selector: Int) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (selector) {
            0 -> {
                val clazz = p0 as KClass<Any>

                // The InterfaceSerializer fallback is used only when PlatformKt.i accepts the class.
                // Otherwise the result is null.
                W1.a_2.B(clazz) ?: if (PlatformKt.i(clazz)) InterfaceSerializer(clazz) else null
            }
            // Same lookup and fallback as selector 0, then a non-null serializer goes through
            // i2.a_2.s0; null stays null.
            1 -> {
                val clazz = p0 as KClass<Any>

                (W1.a_2.B(clazz) ?: if (PlatformKt.i(clazz)) InterfaceSerializer(clazz) else null)?.let { i2.a_2.s0(it) }
            }
            2 -> {
                p0 as C4.a_2

                Unit
            }
            3 -> {
                // p0 goes to JsonParsers.b without a cast.
                JsonParsers.b(p0)
            }
            4 -> {
                p0 as C4.a_2

                // Registers five entries on p0 in this order, each with a name and a value built
                // from B3.b_2 with 2 to 6.
                C4.a_2.a(p0, "JsonPrimitive", F4.m_2(B3.b_2(2)))

                C4.a_2.a(p0, "JsonNull", F4.m_2(B3.b_2(3)))

                C4.a_2.a(p0, "JsonLiteral", F4.m_2(B3.b_2(4)))

                C4.a_2.a(p0, "JsonObject", F4.m_2(B3.b_2(5)))

                C4.a_2.a(p0, "JsonArray", F4.m_2(B3.b_2(6)))

                Unit
            }
            5 -> {
                val (key, value) = p0 as Map.Entry<String, JsonElement>

                // The key is written through printQuoted, then a colon, then the value's string form.
                buildString {
                    printQuoted(key)

                    append(':')
                    append(value)
                }
            }
            6 ->  {
                val httpClient = p0 as c3.e

                r_2.a

                // Registers on httpClient.f_2 under q3.f.i before the pipeline steps below.
                httpClient.f_2.g(q3.f.i, c3.c_2(3, 1, null))

                val pipeline = r3.f.g
                val pluginInstance = q_2(httpClient, null)
                val attributes = httpClient.g

                // The plugin instance is added to pipeline r3.f.g before the c3.c_2 entry, and
                // this order is kept.
                attributes.g(pipeline, pluginInstance)
                attributes.g(pipeline, c3.c_2(3, 2, null))

                Unit
            }
            // Does nothing; selector 26 uses it as an empty handler.
            7 -> Unit
            8 -> {
                p0 as f3.i

                Unit
            }
            // Selectors 9 to 25 forward p0 to a static helper and return its result.
            9 -> BannerView.e(p0 as AdView.LoadResult)
            10 -> BannerView.d(p0 as AdView.LoadResult)
            11 -> BannerView.c(p0 as WebView)
            12 -> InterstitialAdBase.e(p0 as AdDialog.LoadResult)
            13 -> InterstitialAdBase.j(p0 as AdService.Result.Success)
            14 -> InterstitialAdBase.d(p0 as AdDialog.LoadResult)
            15 -> InterstitialView.f(p0 as WebView)
            16 -> DefaultJsonKt.b(p0 as kotlinx.serialization.json.JsonBuilder)
            17 -> JSBundleSource.a(p0 as c3.g)
            18 -> JSBundleSource.b(p0 as k0_2)
            19 -> Fetch.a(p0 as c3.g)
            20 -> Fetch.b(p0 as c3.g)
            21 -> SharedHttpClients.a(p0 as c3.g)
            22 -> SharedHttpClients.d(p0 as l3.c_2)
            23 -> SharedHttpClients.b(p0 as m3.j_2)
            24 -> SharedHttpClients.c(p0 as k0_2)
            25 -> LogEventKt.a(p0 as kotlinx.serialization.json.JsonBuilder)
            26 -> {
                val modulePlugin = p0 as c3.g

                // Both keys get the selector 7 no-op as their handler.
                modulePlugin.a(v0_2.b, ReflectiveLambda(7))
                modulePlugin.a(n0_2.b, ReflectiveLambda(7))

                Unit
            }
            27 -> {
                p0 as s0_2

                // Reads a String through two .value lookups and stores it in p0.a; the cast throws
                // if the inner value is not a String.
                p0.a = (com.moloco.sdk.xenoss.sdkdevkit.android.core.a_2.a.value
                        as com.moloco.sdk.xenoss.sdkdevkit.android.core.b_2).a.value as String

                Unit
            }
            // A null p0 falls back to r_2.a.value before r_2.g is called; selector 28 and any
            // higher one behave the same way.
            28 -> com.moloco.sdk.internal.r_2.g(p0 as h0? ?: com.moloco.sdk.internal.r_2.a.value as h0)
            else -> com.moloco.sdk.internal.r_2.g(p0 as h0? ?: com.moloco.sdk.internal.r_2.a.value as h0)
        }
    }
}
