package delegates;

import kotlin.reflect.KProperty;

public interface PropertyGetter {
    Object getValue(Object thisRef, KProperty property);
}
