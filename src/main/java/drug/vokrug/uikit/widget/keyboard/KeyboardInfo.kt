package drug.vokrug.uikit.widget.keyboard

/**
 * What [KeyboardHeightProvider] last measured of the soft keyboard: whether it is shown (1) or
 * hidden (0), and the height it had when last shown, in pixels.
 */
object KeyboardInfo {
    /**
     * Only 0 and 1 are used here; 1 means shown.
     */
    @JvmStatic
    var keyboardState: Int = 0

    /**
     * Stays 0 until the keyboard has been shown once.
     */
    @JvmStatic
    var keyboardHeight: Int = 0
}
