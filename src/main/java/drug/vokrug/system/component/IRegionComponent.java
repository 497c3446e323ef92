/*
 * Shortens region names.
 */
package drug.vokrug.system.component;

public interface IRegionComponent {

    public String getRegionNameShort(String name);
}
