/*
 * Runs one deferred computation chosen by type and returns its result, casting the single target
 * to the class that branch needs. Any type other than 0 to 6 falls to the last branch, and a
 * target of the wrong class makes the cast throw ClassCastException when call runs.
 */
package app.dispatch2

import android.view.WindowManager

import androidx.work.impl.model.Preference
import androidx.work.impl.utils.IdGenerator

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.installations.FirebaseInstallations
import com.vungle.ads.internal.VungleInternal
import com.vungle.ads.internal.session.UnclosedAdDetector

import java.util.concurrent.Callable

import vungle.VungleArgs

import yads.ut2

class DispatchCallable(val target: Any?, val type: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (type) {
            0 -> {
                return ut2.a(target as WindowManager)
            }
            1 -> {
                target as IdGenerator
                val workDatabase = target.a
                val persistentId =
                    workDatabase.q().b("next_alarm_manager_id")
                val intValue = persistentId?.toInt() ?: 0
                var workSpecDao = workDatabase.q()
                // Reads the stored counter (missing counts as 0), returns it and stores the next
                // value, wrapping to 0. Stored 5 returns 5 and saves 6; Int.MAX_VALUE returns
                // MAX_VALUE and saves 0.
                val nextId = if (intValue == Int.MAX_VALUE) 0 else intValue + 1
                val preference = Preference(
                    key = "next_alarm_manager_id",
                    value = nextId.toLong()
                )
                workSpecDao.a(preference)
                return intValue
            }
            2 -> return CrashlyticsCore.b(target as CrashlyticsCore)
            3 -> return FirebaseInstallations.a(target as FirebaseInstallations)
            4 -> return VungleInternal.b(target as VungleArgs)
            5 -> return UnclosedAdDetector.b(target as UnclosedAdDetector)
            6 -> return io.appmetrica.analytics.impl.U_2.e(target as io.appmetrica.analytics.impl.U_2)
            else -> return (target as io.appmetrica.analytics.impl.y0_2).p()
        }

    }
}
