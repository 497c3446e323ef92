package drug.vokrug.app.cfg.v2;

import com.ralvilin.net.client.IConfig;

import mvp.utils.Preconditions;

/**
 * Класс для получения объекта для работы с настройками приложения.
 */
@Deprecated
public class ConfigurationFactory {

    /**
     * Настройки.
     */
    private final IConfig cfg;


    /**
     * Конструктор класса.
     *
     * @param cfg настройки
     */
    public ConfigurationFactory(IConfig cfg) {
        // Every configuration object made here shares this cfg reference.
        this.cfg = cfg;
    }

    /**
     * Получить значение настройки, заданное по ключу.
     *
     * @param key          ключ настройки
     * @param defaultValue значение по умолчанию (если настройка не задана)
     * @return значение настройки, заданное по ключу
     */
    public BooleanConfiguration getBoolean(String key, boolean defaultValue) {
        // Each call returns a new wrapper; the value is read lazily on every get(), not captured
        // now.
        return new BooleanConfiguration(cfg, key, defaultValue);
    }

    /**
     * Получить значение настройки, заданное по ключу.
     *
     * @param key          ключ настройки
     * @param defaultValue значение по умолчанию (если настройка не задана)
     * @return значение настройки, заданное по ключу
     */
    public StringConfiguration getString(String key, String defaultValue) {
        // Enforces a non-null default so StringConfiguration.get() never returns null for an unset
        // key.
        Preconditions.checkNotNull(defaultValue, "default value == null");
        // The key itself is not checked for null.
        return new StringConfiguration(cfg, key, defaultValue);
    }
}
