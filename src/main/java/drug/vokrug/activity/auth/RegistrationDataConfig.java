/*
 * Builds the registration defaults by parsing the JSON in Config.DEFAULT_REG_DATA into this class.
 * When parsing yields null, it falls back to an instance holding the constant defaults.
 */
package drug.vokrug.activity.auth;

import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;

/**
 * Объект конфигурации регистрационных данных.
 */
public class RegistrationDataConfig implements IJsonConfig {

    private static final int DEFAULT_AGE = -25;
    private static final String DEFAULT_CITY = "City";

    /** Пол */
    public boolean sex = true;
    /** Возраст */
    public int age = DEFAULT_AGE;
    /** Название города */
    public String city = DEFAULT_CITY;

    public static RegistrationDataConfig parseFromConfig() {
        RegistrationDataConfig obj = Config.DEFAULT_REG_DATA.objectFromJson(RegistrationDataConfig.class);
        // конфиг не разобран: значения по умолчанию
        if(obj == null) {
            // The explicit assignments repeat the field initializers, so both paths yield the same
            // default values.
            obj = new RegistrationDataConfig();
            obj.sex = true;
            obj.age = DEFAULT_AGE;
            obj.city = DEFAULT_CITY;
        }
        return obj;
    }

    @Override
    public boolean validate() {
        // Accepts every parsed object, so any values present in the JSON are used unchecked.
        return true;
    }
}
