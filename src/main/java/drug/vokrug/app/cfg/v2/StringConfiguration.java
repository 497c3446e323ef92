package drug.vokrug.app.cfg.v2;

import com.ralvilin.net.client.IConfig;

/**
 * Класс для инкапсуляции работы с настройками.
 */
@Deprecated
public class StringConfiguration {

    /**
     * Настройки.
     */
    private final IConfig cfg;

    /**
     * Ключ настройки.
     */
    private final String key;

    /**
     * Значение по умолчанию.
     */
    private final String defaultValue;


    /**
     * Конструктор класса.
     *
     * @param cfg          ссылка на настройки пользователя
     * @param key          ключ настройки
     * @param defaultValue значение по умолчанию
     */
    public StringConfiguration(IConfig cfg, String key, String defaultValue) {
        // No null check here; the non-null default is enforced only when built through
        // ConfigurationFactory.
        this.cfg = cfg;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Получить текущее значение параметра.
     * <p/>
     * Если параметр не задан, то просто вернет значение по умолчанию.
     *
     * @return текущее значение параметра
     */
    public String get() {
        // Read on every call, so changes to cfg are seen without recreating this object.
        String value = cfg.get(key);

        // An empty string stored in cfg is returned as is, not replaced by the default.
        return value == null ?
                defaultValue : value;
    }
}
