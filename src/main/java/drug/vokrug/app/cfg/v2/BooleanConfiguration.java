package drug.vokrug.app.cfg.v2;

import com.ralvilin.net.client.IConfig;

/**
 * Класс для инкапсуляции работы с настройками.
 */
@Deprecated
public class BooleanConfiguration {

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
    private final boolean defaultValue;


    /**
     * Конструктор класса.
     *
     * @param cfg          ссылка на настройки пользователя
     * @param key          ключ настройки
     * @param defaultValue значение по умолчанию
     */
    public BooleanConfiguration(IConfig cfg, String key, boolean defaultValue) {
        // No argument is checked here; a null cfg fails only on the first get().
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
    public boolean get() {
        // A null result means the key is unset and yields the default.
        String value = cfg.get(key);

        // Any text other than "true", ignoring case, parses to false rather than falling back to
        // the default.
        return value == null ?
                defaultValue :
                Boolean.parseBoolean(value);
    }
}
