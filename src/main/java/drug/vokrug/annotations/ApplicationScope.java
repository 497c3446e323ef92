package drug.vokrug.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Скоуп уровня приложения.
 * <p>
 * Результирующий скоуп {@link AlwaysExistsScope}.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
@AlwaysExistsScope
public @interface ApplicationScope {
}
