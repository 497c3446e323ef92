/*
 * Acts as a lazy factory keyed by an integer: the id fixed at construction picks which object
 * invoke builds or returns. Ids 0, 1, 22 and 23 create enum serializers, 2 to 6 return JSON
 * element descriptors, and 15 returns the clock. Id 17 creates an HTTP client, while 28 and every
 * other id outside 0 to 27 assemble bid-token service graphs from service-locator lookups. Ids 24
 * and 25 hand nested ServiceProvider(26) instances onward as function objects, so id 26 must stay
 * valid for them. The class holds no state but id, and each invoke re-runs its branch instead of
 * caching a result.
 */
package app.date

import android.os.Build
import app.annotations.ConfigBlock
import kotlin.Unit as ContentUnit
import app.context.AppContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.functions.Function0
import app.handlers.IndexedHandler
import io.ktor.client.HttpClient
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import app.network.BidTokenApi
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import app.support.DefaultValue
import app.tokens.TokenReader
import com.solrivia.mobile.AndroidTestModeHelper
import com.solrivia.mobile.js.AndroidJavaScriptEngine
import com.solrivia.mobile.js.CreateJavaScriptEngineKt
import com.solrivia.mobile.js.DefaultJsonKt
import com.solrivia.mobile.js.JSBundleSource
import com.solrivia.mobile.js.JavaScriptEngineBase
import com.solrivia.mobile.logger.LogSource
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m0
import java.util.Locale

/**
 * Any id not listed, such as 29 or -1, reaches the else branch and builds a full service graph
 * rather than failing.
 */
class ServiceProvider(val id: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            // The serial name string and the constants from values() together define the
            // serializer, which encodes each constant by its name.
            0 -> createSimpleEnumSerializer("io.ktor.util.date.WeekDay", WeekDay.values())
            1 -> createSimpleEnumSerializer("io.ktor.util.date.Month", Month.values())
            // Ids 2 to 6 return only serial descriptors, not serializers.
            2 -> JsonPrimitiveSerializer.descriptor
            3 -> JsonNullSerializer.descriptor
            4 -> JsonLiteralSerializer.descriptor
            5 -> JsonObjectSerializer.descriptor
            6 -> JsonArraySerializer.descriptor
            7 -> DefaultValue()
            8 -> AndroidTestModeHelper.a()
            9 -> AndroidJavaScriptEngine.d()
            10 -> CreateJavaScriptEngineKt.a()
            11 -> DefaultJsonKt.a()
            12 -> JSBundleSource.c()
            13 -> JavaScriptEngineBase.a()
            14 -> LogSource.d()
            // Boxed as Any?, and read anew on each invoke, so two calls give two readings of
            // wall-clock milliseconds.
            15 -> System.currentTimeMillis()
            16 -> com.moloco.sdk.acm.http.g(com.moloco.sdk.acm.http.b_2.a, com.moloco.sdk.acm.http.b_2.b)
            // Built with HttpClient's default engine lookup, with ConfigBlock(26) as its
            // configuration block.
            17 -> HttpClient(ConfigBlock(26))
            18 -> com.moloco.sdk.internal.M_2(com.moloco.sdk.service_locator.j_2.b())
            // The three Companion references are evaluated only to load those classes; their
            // values are dropped.
            19 -> {
                com.moloco.sdk.internal.ortb.model.h_2.Companion
                com.moloco.sdk.internal.ortb.model.X_2.Companion
                com.moloco.sdk.internal.ortb.model.k_2.Companion
                val defaultValue = com.moloco.sdk.internal.r_2.c
                val first = com.moloco.sdk.internal.ortb.model.h_2(defaultValue)
                // The same first instance is passed twice, so both parameters share one object.
                com.moloco.sdk.internal.ortb.model.h0(
                    first,
                    first,
                    com.moloco.sdk.internal.ortb.model.b_2(defaultValue),
                    com.moloco.sdk.internal.ortb.model.f0_2(defaultValue),
                    com.moloco.sdk.internal.ortb.model.q_2()
                )
            }
            20 -> com.moloco.sdk.internal.s_2(com.moloco.sdk.service_locator.j_2.b())
            21 -> com.moloco.sdk.internal.ortb.e(com.moloco.sdk.internal.A_2.a.value)
            // Names pair with the constants of k_2.values() by index: ordinal 0 gets "top", 1
            // "center", 2 "bottom". Both arrays need one slot per constant, and a null marks a
            // constant with no annotations.
            22 -> createAnnotatedEnumSerializer(
                "com.moloco.sdk.internal.ortb.model.VerticalAlignment",
                com.moloco.sdk.internal.ortb.model.k_2.values(),
                arrayOf("top", "center", "bottom"),
                arrayOf<Array<Annotation>?>(null, null, null)
            )
            // Five serial names and five null annotation slots, one per constant of X_2 in
            // declaration order.
            23 -> createAnnotatedEnumSerializer(
                "com.moloco.sdk.internal.ortb.model.HorizontalAlignment",
                com.moloco.sdk.internal.ortb.model.X_2.values(),
                arrayOf("start", "center", "end", "left", "right"),
                arrayOf<Array<Annotation>?>(null, null, null, null, null)
            )
            // Passes the provider object itself, not its result, so any invocation happens inside
            // m0.
            24 -> m0(ServiceProvider(26), null, null)
            25 -> m0(
                ServiceProvider(26),
                ServiceProvider(26),
                ServiceProvider(26)
            )
            // Reads y_2.a only for its side effect and returns kotlin.Unit, imported here as
            // ContentUnit.
            26 -> {
                com.moloco.sdk.internal.y_2.a
                ContentUnit
            }
            27 -> AppContext.load(com.moloco.sdk.internal.z(0))
            // Builds an HTTP client from app and device info, then an API object carrying the
            // default locale language and device build fields. It then binds both to a coroutine
            // scope for the service.
            28 -> {
                MolocoLogger.info("ServerBidTokenService", "Creating BidTokenService instance")
                val appInfo = com.moloco.sdk.service_locator.e.a().a()
                val deviceInfo = com.moloco.sdk.service_locator.e.b().a()
                val httpClient = HttpClient(com.moloco.sdk.internal.http.a_2(appInfo, deviceInfo, 0))

                val api = BidTokenApi(
                    httpClient,
                    com.moloco.sdk.internal.services.bidtoken.l_2(),
                    com.moloco.sdk.internal.services.bidtoken.h_2(
                        Locale.getDefault().language,
                        Build.VERSION.RELEASE,
                        Build.MANUFACTURER ?: "",
                        Build.MODEL ?: "",
                        Build.HARDWARE ?: ""
                    )
                )
                // A SupervisorJob keeps one failed child coroutine from cancelling the scope or
                // its other children.
                val job = SupervisorJob()
                Dispatchers.dispatcher
                val scope = CoroutineScope(CoroutineContext.combine(job, Dispatchers.dispatcher))

                com.moloco.sdk.internal.services.bidtoken.B_2(
                    api,
                    scope,
                    TokenReader(BidTokenParser(22), com.moloco.sdk.internal.services.k_2())
                )
            }
            else -> {
                // Collects twelve providers into one list, then wraps it with the time provider,
                // request builder and IndexedHandler(5) into the service object.
                MolocoLogger.info("BidTokenService", "Creating BidTokenService instance")
                val service = com.moloco.sdk.internal.services.bidtoken.a_2.a.value
                val timeProvider = com.moloco.sdk.service_locator.i.b()
                val deviceInfoProvider = com.moloco.sdk.service_locator.e.b()
                // infoLazy is read once for requestBuilder and again for oProvider.
                val infoLazy = com.moloco.sdk.service_locator.e.d
                val requestBuilder = com.moloco.sdk.internal.services.bidtoken.r_2(
                    deviceInfoProvider,
                    infoLazy.value
                )
                val handler = IndexedHandler(5)
                val initProvider = com.moloco.sdk.internal.services.bidtoken.providers.w_2()
                // Takes isInitialized once, at the moment invoke runs, and stores it in the
                // provider's field.
                initProvider.a = Moloco.isInitialized()
                val privacyProvider = com.moloco.sdk.internal.services.bidtoken.providers.v_2(
                    com.moloco.sdk.internal.services.bidtoken.u_2(
                        InternalMolocoPrivacySettingsImpl(AppContext.get(null))
                    )
                )
                val memoryProvider = com.moloco.sdk.internal.services.bidtoken.providers.s_2(
                    com.moloco.sdk.service_locator.i.e.value
                )
                // AppContext.get(null) is called separately here, for the privacy settings and for
                // the last provider.
                val contextProvider = com.moloco.sdk.internal.services.bidtoken.providers.e(AppContext.get(null))
                val u3Provider = com.moloco.sdk.internal.services.bidtoken.providers.u_2(
                    com.moloco.sdk.service_locator.j_2.b.value
                )
                val iProvider = com.moloco.sdk.internal.services.bidtoken.providers.i(
                    com.moloco.sdk.service_locator.e.f.value
                )
                val cProvider = com.moloco.sdk.internal.services.bidtoken.providers.c_2(
                    com.moloco.sdk.service_locator.i.c.value
                )
                val oProvider = com.moloco.sdk.internal.services.bidtoken.providers.o_2(
                    com.moloco.sdk.service_locator.e.b(),
                    infoLazy.value
                )
                val gProvider = com.moloco.sdk.internal.services.bidtoken.providers.g(
                    com.moloco.sdk.service_locator.e.c.value
                )
                val bProvider = com.moloco.sdk.internal.services.bidtoken.providers.b_2(
                    com.moloco.sdk.service_locator.e.g.value
                )
                val qProvider = com.moloco.sdk.internal.services.bidtoken.providers.q_2(
                    com.moloco.sdk.internal.services.bidtoken.providers.l_2(0)
                )
                // The spread copies the array into the list in the written order, from
                // initProvider down to the y_2 provider.
                val providers = listOf(
                    *arrayOf<com.moloco.sdk.internal.services.bidtoken.providers.j_2>(
                        initProvider,
                        privacyProvider,
                        memoryProvider,
                        contextProvider,
                        u3Provider,
                        iProvider,
                        cProvider,
                        oProvider,
                        gProvider,
                        bProvider,
                        qProvider,
                        com.moloco.sdk.internal.services.bidtoken.providers.y_2(AppContext.get(null))
                    )
                )
                com.moloco.sdk.internal.services.bidtoken.o_2(
                    service,
                    com.moloco.sdk.internal.services.bidtoken.t_2(
                        timeProvider,
                        requestBuilder,
                        handler,
                        com.moloco.sdk.internal.services.bidtoken.providers.m_2(providers)
                    )
                )
            }
        }
    }
}
