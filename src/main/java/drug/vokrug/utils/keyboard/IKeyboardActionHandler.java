/*
 * Contract for a keyboard action that reports whether it uses an overlay and can show one,
 * returning it.
 */
package drug.vokrug.utils.keyboard;

import drug.vokrug.views.keyboardOverlays.IKeyboardOverlay;

public interface IKeyboardActionHandler {
	boolean isUsingOverlay();

	IKeyboardOverlay showKeyboardOverlay();
}
