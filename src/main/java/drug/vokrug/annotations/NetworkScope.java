package drug.vokrug.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Вешается на скоуп объекта сетевого взаимодействия.
 * <p>
 * Результирующий скоуп {@link LazyInitScope}.
 */
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
@LazyInitScope
public @interface NetworkScope {
}
