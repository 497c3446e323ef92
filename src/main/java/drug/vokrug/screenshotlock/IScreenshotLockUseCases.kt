/*
 * Answers whether screenshots should be blocked for a given placement.
 */
package drug.vokrug.screenshotlock

interface IScreenshotLockUseCases {
    fun isLocked(placement: ScreenshotLockPlacement): Boolean
}
