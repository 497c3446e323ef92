/*
 * JSON-bound colour settings for a chat bubble. validate accepts them only when all three colour
 * strings parse with Color.parseColor. The shadow offsets and radius are not checked.
 */
package drug.vokrug.utils;

import android.graphics.Color;

import drug.vokrug.config.IJsonConfig;

public class ChatBubbleColorsConfig implements IJsonConfig {

    public String fillColor;
    public String textColor;
    public String shadowColor;
    public int shadowDx;
    public int shadowDy;
    public int shadowRadius;

    @Override
    public boolean validate() {
        try {
            Color.parseColor(fillColor);
            Color.parseColor(textColor);
            Color.parseColor(shadowColor);
        } catch (IllegalArgumentException | NullPointerException e) {
            return false;
        }
        return true;
    }
}
