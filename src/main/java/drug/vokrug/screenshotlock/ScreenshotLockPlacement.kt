/*
 * Names the screens whose screenshot blocking is configured and checked separately.
 */
package drug.vokrug.screenshotlock

enum class ScreenshotLockPlacement {
    CHAT,
    STREAM,
    BROADCAST,
    PROFILE,
    CHAT_PHOTO,
    PROFILE_PHOTO,
    COINS_STORE,
    DIAMONDS_STORE,
}
