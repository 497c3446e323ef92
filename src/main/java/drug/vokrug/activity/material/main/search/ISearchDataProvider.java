/*
 * Declares an empty interface with no methods to implement.
 */
package drug.vokrug.activity.material.main.search;

public interface ISearchDataProvider {
}
