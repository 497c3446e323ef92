/*
 * Closes the PopupWindow given to the constructor on every click of whatever view it is attached
 * to. onClick ignores the clicked view and reads only the window, so one instance can serve
 * several views that belong to that same window.
 */
package com.facebook.login;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Click listener that closes a popup window: the close button of
 * drug.vokrug.uikit.hacks.Showcase (an app class, not part of the Facebook SDK; the package is the
 * one its caller names). The second argument is the caller's case number of this listener (7: the
 * showcase close button).
 */
public final class ClosePopupClickListener implements View.OnClickListener {
    private final PopupWindow popupWindow;
    private final int kind;

    public ClosePopupClickListener(PopupWindow popupWindow, int kind) {
        this.popupWindow = popupWindow;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        popupWindow.dismiss();
    }
}
