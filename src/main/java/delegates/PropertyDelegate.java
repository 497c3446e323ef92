package delegates;

import kotlin.reflect.KProperty;

/**
 * Extends [delegates.PropertyGetter] with a setter for mutable properties.
 */
public interface PropertyDelegate
    extends
        PropertyGetter
{
    void setValue(Object thisRef, KProperty property, Object value);
}
