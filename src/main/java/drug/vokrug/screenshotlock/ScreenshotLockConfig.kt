/*
 * Holds the screenshot lock settings read from JSON config: a master switch and the placements to
 * lock. By default it is enabled and lists all eight enum values. validate always returns true, so
 * no parsed value is rejected.
 */
package drug.vokrug.screenshotlock

import drug.vokrug.config.IJsonConfig

data class ScreenshotLockConfig(
    val enabled: Boolean = true,
    val screens: List<ScreenshotLockPlacement> = listOf(
        ScreenshotLockPlacement.CHAT,
        ScreenshotLockPlacement.STREAM,
        ScreenshotLockPlacement.BROADCAST,
        ScreenshotLockPlacement.PROFILE,
        ScreenshotLockPlacement.CHAT_PHOTO,
        ScreenshotLockPlacement.PROFILE_PHOTO,
        ScreenshotLockPlacement.COINS_STORE,
        ScreenshotLockPlacement.DIAMONDS_STORE,
    )
) : IJsonConfig {
    override fun validate(): Boolean = true
}
