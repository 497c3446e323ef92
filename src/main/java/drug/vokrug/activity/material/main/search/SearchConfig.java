/*
 * JSON-backed search settings; validate() passes only when both default type strings are non-null,
 * and the other fields are not checked.
 */
package drug.vokrug.activity.material.main.search;

import drug.vokrug.config.IJsonConfig;

public class SearchConfig implements IJsonConfig {

    public String defaultType;
    public String defaultTypeMaterial;
    public boolean fellowShowPhoneCell = false;
    public boolean toChat;
    public boolean toChatMaterial;

    @Override
    public boolean validate() {
        return defaultType != null && defaultTypeMaterial != null;
    }
}
