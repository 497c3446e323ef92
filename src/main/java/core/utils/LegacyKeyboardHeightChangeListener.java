/*
 * Receives the keyboard's rectangle as x, y, width and height whenever an observed height is
 * reported.
 */
package core.utils;

public interface LegacyKeyboardHeightChangeListener {
    void onKeyboardHeightChanged(float x, float y, float w, float h);
}
