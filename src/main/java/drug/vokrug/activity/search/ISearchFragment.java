/*
 * Lets a host tell a search fragment that it may now add loaded results.
 */
package drug.vokrug.activity.search;

public interface ISearchFragment {
    void setCanAddData();
}
