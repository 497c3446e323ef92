/*
 * Shared onCreate helper. It injects the activity from the user UI component when one exists.
 * Otherwise it runs super.onCreate with no saved state and sends the user back to the launcher.
 */
@file:JvmName("UserUiComponentKt")

package drug.vokrug.dagger

import android.os.Bundle
import androidx.activity.ComponentActivity
import drug.vokrug.activity.material.returnToLauncher
import drug.vokrug.crash.CrashCollector

inline fun <reified T: ComponentActivity >T.injectByUserUiComponent(
    injector: UserUiComponent.(T) -> Unit,
    savedInstanceState: Bundle?,
    noinline superOnCreateCall: (Bundle?) -> Unit
): Boolean? {
    val userUiComponent = Components.getUserUiComponent()
    return if (userUiComponent == null) {
        try {
            // The saved state is dropped because nothing was injected. The screen is left at once,
            // and any failure is only logged.
            superOnCreateCall(null)
            this.returnToLauncher()
        } catch (e: Throwable) {
            CrashCollector.logException(e)
        }
        // Returns null for this fallback and true after injection. False is never returned.
        null
    } else {
        // Injection runs before super.onCreate, so the fields are already set when the framework
        // restores state inside it.
        userUiComponent.injector(this)
        superOnCreateCall(savedInstanceState)
        true
    }
}
