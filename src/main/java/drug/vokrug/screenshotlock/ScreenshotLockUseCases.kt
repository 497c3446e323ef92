/*
 * Decides the lock by reading the current JSON config on every call.
 */
package drug.vokrug.screenshotlock

import drug.vokrug.annotations.UserScope
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases

@UserScope
class ScreenshotLockUseCases(
    private val configUseCases: IConfigUseCases
) : IScreenshotLockUseCases {

    override fun isLocked(placement: ScreenshotLockPlacement): Boolean {
        // A missing or unparsed config means no screen is locked.
        val config = configUseCases.getJson(Config.SCREENSHOT_LOCK, ScreenshotLockConfig::class.java)
            ?: return false
        // Both the switch and membership are needed; enabled=false with CHAT listed still returns
        // false.
        return config.enabled && config.screens.any { it == placement }
    }

}
