/*
 * Holds default registration values and loads them from the DEFAULT_REG_DATA config entry;
 * validate() accepts any state.
 */
package drug.vokrug.config;

public class RegistrationDataConfig implements IJsonConfig {
    private final static int DEFAULT_AGE = -25;
    private final static String DEFAULT_CITY = "City";

    public boolean sex = true;
    public int age = DEFAULT_AGE;
    public String city = DEFAULT_CITY;

    @Override
    public boolean validate() {
        return true;
    }

    public static RegistrationDataConfig parseFromConfig() {
        RegistrationDataConfig config = Config.DEFAULT_REG_DATA.objectFromJson(RegistrationDataConfig.class);
        // When the JSON entry yields null, it falls back to a new instance carrying the same
        // defaults the field initializers set.
        if (config == null) {
            config = new RegistrationDataConfig();
            config.sex = true;
            config.age = DEFAULT_AGE;
            config.city = DEFAULT_CITY;
        }
        return config;
    }
}
