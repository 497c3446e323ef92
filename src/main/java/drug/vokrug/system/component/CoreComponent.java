/*
 * Base class whose destroy() does nothing unless a subclass overrides it.
 */
package drug.vokrug.system.component;

@Deprecated
public abstract class CoreComponent {

    public void destroy() {

    }
}
