/*
 * Base for keyboard handlers that stores the message panel for subclasses and answers true for
 * isUsingOverlay. Each subclass only builds and shows its own overlay.
 */
package drug.vokrug.utils.keyboard.impl;

import drug.vokrug.utils.keyboard.IKeyboardActionHandler;
import drug.vokrug.views.keyboardOverlays.IKeyboardOverlay;
import drug.vokrug.views.messagePanel.IMessagePanel;

public abstract class KeyboardActionHandlerBase implements IKeyboardActionHandler {
	protected IMessagePanel messagePanel;

	public KeyboardActionHandlerBase(IMessagePanel messagePanel) {
		this.messagePanel = messagePanel;
	}

	@Override
	public boolean isUsingOverlay() {
		// Subclasses that do not use an overlay must override this.
		return true;
	}

	@Override
	public abstract IKeyboardOverlay showKeyboardOverlay();
}
