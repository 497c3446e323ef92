/*
 * Fans crash reporting out to a shared list of exception collectors and installs the process-wide
 * uncaught exception handler. init must run first: it registers a collector, builds an
 * ExceptionHandler from the JSON crash config or its defaults, records memory class and locale
 * keys, and can hook RxJava's global error handler. The log and set methods then loop over that
 * list, and sendExceptions does nothing until init has stored the handler.
 */
package drug.vokrug.crash

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import io.reactivex.exceptions.UndeliverableException
import com.ralvilin.net.client.IStatManager
import drug.vokrug.CrashCollectorProvider
import drug.vokrug.config.Config
import drug.vokrug.crash.filelog.DebugFileLog
import drug.vokrug.crash.filelog.IFileLog
import drug.vokrug.crash.filelog.NoOpFileLog
import drug.vokrug.crash.handler.CrashHandlerConfig
import drug.vokrug.crash.handler.ExceptionHandler
import io.reactivex.functions.Consumer
import java.io.File
import java.io.IOException
import java.net.SocketException
import java.util.ArrayList
import java.util.Locale
import kotlin.system.exitProcess
import io.reactivex.plugins.RxJavaPlugins

object CrashCollector {

    const val TAG = "CrashCollector"

    /**
     * Every forwarding method loops over this list; each init call appends one more collector, so
     * calling init twice sends every log and key to two collectors.
     */
    private var collectors: MutableList<IExceptionCollector> = ArrayList()
    private var handler: ExceptionHandler? = null

    @JvmStatic
    fun init(application: Application, developerBuild: Boolean, onUnhandledExceptionAction: Runnable, version: String, buildFlavour: String) {
        // Until the real handler is installed, any uncaught exception halts the process
        Thread.setDefaultUncaughtExceptionHandler { _, _ -> exitProcess(-1) }

        collectors.add(CrashCollectorProvider.getCollector(application))
        // This reads back the exit lambda installed just above, so that lambda is the fallback
        // handed to ExceptionHandler.
        val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        val fileLog = newFileLog(developerBuild, application)
        val configObject = Config.CRASH_COLLECTOR.objectFromJson(CrashHandlerConfig::class.java)
        // When the config lookup returns null, the no-argument defaults apply, and they leave the
        // Rx hook disabled.
        val handlerConfig = configObject ?: CrashHandlerConfig()
        handler = ExceptionHandler(
                application,
                defaultUncaughtExceptionHandler,
                handlerConfig.oomHandler,
                fileLog,
                onUnhandledExceptionAction,
                version,
                buildFlavour
        )
        Thread.setDefaultUncaughtExceptionHandler(handler)

        // Keys are set only after the collector is registered, because the set methods reach no
        // one while the list is empty.
        setInt("Memory class", (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).memoryClass)
        val locale = Locale.getDefault()
        setString("phone.lang", locale.language)
        setString("phone.country", locale.country)

        if (handlerConfig.rxHandler.enabled) {
            RxJavaPlugins.setErrorHandler(Consumer<Throwable> { e -> handleRxJavaPluginsError(e, handlerConfig.rxHandler.swallowCrashesInRelease) })
        }
    }

    private fun handleRxJavaPluginsError(throwable: Throwable, swallowCrashesInRelease: Boolean) {
        // Rx wraps errors it could not deliver, so the cause is what gets logged and classified;
        // for example, an UndeliverableException around an IOException is logged and then dropped.
        val t: Throwable? = if (throwable is UndeliverableException) {
            throwable.cause
        } else {
            throwable
        }
        logException(t)
        if (t is IOException || t is SocketException) {
            return
        }
        if (t is InterruptedException) {
            return
        }
        if (swallowCrashesInRelease) {
            return
        }
        // Reached for all other errors, including a wrapper whose cause is null; the original
        // throwable, still wrapped, goes to the current thread's handler.
        throwException(throwable)
    }

    @JvmStatic
    fun logException(th: Throwable?) {
        if (th == null) return
        for (collector in collectors) {
            collector.logException(th)
        }
    }

    @JvmStatic
    fun sendExceptions(application: Application, statManager: IStatManager?) {
        // Stats are sent whenever init has run; the stack trace also needs a non-null stat
        // manager.
        handler?.sendExceptionStats(application)
        handler?.let {
            if (statManager != null) {
                it.sendExceptionStackTrace(application, statManager)
            }
        }
    }

    @JvmStatic
    fun setBool(key: String, value: Boolean?) {
        for (collector in collectors) {
            collector.setBool(key, value)
        }
    }

    @JvmStatic
    fun setInt(key: String, value: Int?) {
        for (collector in collectors) {
            collector.setInt(key, value)
        }
    }

    @JvmStatic
    fun setString(key: String, value: String) {
        for (collector in collectors) {
            collector.setString(key, value)
        }
    }

    @JvmStatic
    fun setUserId(userId: Long) {
        for (collector in collectors) {
            collector.setUserId(userId)
        }
    }

    private fun newFileLog(isDevelopment: Boolean, application: Application): IFileLog {
        if (isDevelopment) {
            // getExternalFilesDir returns null when external storage is unavailable, and then no
            // log file is written.
            val dir = application.getExternalFilesDir(null) ?: return NoOpFileLog()
            dir.mkdir()
            val log = File(dir, "exception_handler.log")
            return DebugFileLog(log)
        }

        return NoOpFileLog()
    }

    private fun throwException(state: Throwable) {
        val currentThread = Thread.currentThread()
        // With no handler set on the thread, Java returns its thread group, which forwards the
        // error to the default handler installed by init.
        val currentThreadUncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
        currentThreadUncaughtExceptionHandler?.uncaughtException(currentThread, state)
    }
}
