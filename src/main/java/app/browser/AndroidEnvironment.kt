/*
 * Wraps an Android Context to read assets, launch Custom Tabs, measure the screen and build a
 * graph of cached providers. Every instance method reads context, which only the two-argument
 * constructor sets. With a null context, readAsset and getScreenInfo throw NullPointerException,
 * buildComponents throws IllegalStateException, and openCustomTab catches the failure and returns
 * false. openCustomTab launches through launchCustomTab.
 */
package app.browser

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.moloco.sdk.common_adapter_internal.ScreenInfo
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.ResponseReader
import com.safedk.android.utils.Logger
import factories.ComponentFactory
import factories.Pipeline
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader_Factory
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory
import dagger.internal.DoubleCheck
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler_Factory
import tasks.Lifecycle
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream

internal class AndroidEnvironment {
    /**
     * Set only by the two-argument constructor; the no-argument constructor leaves it null until
     * it is assigned.
     */
    var context: Context? = null

    // kind is accepted but does not change what is stored.
    constructor(context: Context, kind: Int) {
        this.context = context
    }

    constructor()

    @Throws(IOException::class)
    fun readAsset(fileName: String): String {
        // use closes the reader even if readAll throws; open throws IOException when the asset
        // does not exist.
        val assetManager: AssetManager = context!!.assets
        val inputStream: InputStream = assetManager.open(fileName)
        val reader: BufferedReader = inputStream.bufferedReader()
        return reader.use { bufferedReader ->
            ResponseReader.readAll(bufferedReader)
        }
    }

    fun openCustomTab(uri: String):Boolean {
            val appContext = context
            // Any exception, including the one from a null context, is logged and turned into
            // false instead of propagating.
            return try {
                CustomTabsIntent.Builder().apply {
                    setUrlBarHidingEnabled(true)
                }.build().apply {
                    // NEW_TASK lets the launch start from a non-activity context such as the
                    // application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }.also {
                    launchCustomTab(it, appContext!!, Uri.parse(uri))
                }
                true
            } catch (e: Exception) {
                MolocoLogger.error("AdRenderer", "tryStartCustomTabs exception", e)
                false
            }
        }


    /**
     * Builds the providers in dependency order: each one is made from providers assigned above it,
     * so reordering these assignments would read a field before it is set.
     */
    fun buildComponents() : Components {
        val appContext: Context = context ?: throw IllegalStateException(
            "${Context::class.java.canonicalName} must be set"
        )

        val components: Components = Components().apply {
            // DoubleCheck.provide wraps each provider so its value is created once and then
            // reused.
            configProvider = DoubleCheck.provide(Config.INSTANCE)
            contextFactory = ComponentFactory(appContext, 3)
            scopeProvider =
                DoubleCheck.provide(Pipeline(contextFactory,
                    ComponentFactory(contextFactory, 0), 0
                )
            )
            scopeFactory =
                ComponentFactory(contextFactory, 2)

            clockProvider = DoubleCheck.provide(
                ComponentFactory(contextFactory, 1))

            pipelineProvider = DoubleCheck.provide(
                Pipeline(
                    scopeFactory,
                    clockProvider, 1)
                )

            // The scheduler, uploader and work initializer below all share this one Lifecycle and
            // Factory.
            val resultHolder = Lifecycle()
            val factory = Factory(contextFactory, pipelineProvider, resultHolder, 1)

            bridgeProvider = DoubleCheck.provide(
                Factory(
                    DefaultScheduler_Factory(
                        configProvider,
                        scopeProvider,
                        factory,
                        pipelineProvider,
                        pipelineProvider
                    ),
                    Uploader_Factory(
                        contextFactory,
                        scopeProvider,
                        pipelineProvider,
                        factory,
                        configProvider,
                        pipelineProvider,
                        pipelineProvider
                    ),
                    WorkInitializer_Factory(configProvider, pipelineProvider, factory, pipelineProvider),
                    0
                ))
        }

        return components
    }

    fun getScreenInfo(): ScreenInfo {
        val appContext: Context = context!!
        // Without a WindowManager, an all-zero ScreenInfo is returned.
        val windowManager = ContextCompat.getSystemService(appContext, WindowManager::class.java)
            ?: return ScreenInfo(0f, 0, 0, 0f, 0f, 0)

        // On API 30 and above, the size comes from the current window bounds and the density from
        // resources; older versions fill every value from the display's real metrics.
        val displayMetrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            DisplayMetrics().apply {
                density = appContext.resources.displayMetrics.density
                densityDpi = appContext.resources.displayMetrics.densityDpi

                widthPixels = windowManager.currentWindowMetrics.bounds.width()
                heightPixels = windowManager.currentWindowMetrics.bounds.height()
            }
        } else {
            DisplayMetrics().apply {
                windowManager.defaultDisplay.getRealMetrics(this)
            }
        }

        // Dp values are pixels divided by density; for example, 1080 px at density 2.5 gives 432
        // dp.
        return with(displayMetrics) {
            ScreenInfo(
                widthInDp = widthPixels / density,
                widthInPx = widthPixels,
                heightInPx = heightPixels,
                heightInDp = heightPixels / density,
                density = density,
                densityDpi = densityDpi
            )
        }
    }

    companion object {
        /**
         * Logs the call before checking uri, so the log line appears even when nothing is
         * launched.
         */
        @JvmStatic
        fun launchCustomTab(
            intent : CustomTabsIntent,
            context: Context,
            uri: Uri?
        ) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V")

            // Nothing is launched without a URI.
            if (uri == null) {
                return
            }
            intent.launchUrl(context, uri!!)
        }
    }

}
