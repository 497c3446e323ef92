/*
 * Callback contract that receives the code of a region the user has picked.
 */
package drug.vokrug.activity.material.main.search.params;

public interface IRegionSelectionAware {
    public void regionSelected(String code);
}
