/*
 * Holds two colour sets, income and outcome. validate checks only that both are non-null and does
 * not call their own validate.
 */
package drug.vokrug.utils;

import drug.vokrug.config.IJsonConfig;

public class ChatBubbleConfig implements IJsonConfig {

    public ChatBubbleColorsConfig income;
    public ChatBubbleColorsConfig outcome;

    @Override
    public boolean validate() {
        return income != null && outcome != null;
    }
}
