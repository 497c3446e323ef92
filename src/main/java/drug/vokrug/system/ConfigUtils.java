package drug.vokrug.system;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class ConfigUtils {
    /**
     * @return null если определить объект из json не получилось
     * @throws JsonSyntaxException
     */
    @Nullable
    public static <T extends IJsonConfig> T objectFromJson(Class<? extends T> clazz, String json)
            throws JsonSyntaxException {

        T obj = new Gson().fromJson(json, clazz);
        if(obj != null && obj.validate()) {
            return obj;
        }
        return null;
    }

    /**
     * Проверяет валидность объекта. При вызове валидации для типов с несколькими уровнями
     * реализации вызов метода валидации необходимо указывать в явном виде для всех уровней
     * реализации исходя из приоритетности.
     * @return true, если все ок; false для null
     */
    public static boolean validate(@Nullable List<? extends IJsonConfig> config) {
        if(config == null) return false;
        for (IJsonConfig c : config) {
            if(!c.validate()) return false;
        }
        return true;
    }

    /**
     * {@link #validate(List)}
     */
    public static boolean validate(Collection<? extends IJsonConfig> config) {
        for (IJsonConfig c : config) {
            if(!c.validate()) return false;
        }
        return true;
    }
}
