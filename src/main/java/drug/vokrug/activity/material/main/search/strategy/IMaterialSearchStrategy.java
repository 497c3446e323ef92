/*
 * Contract for a search result layout: decorate installs it on a RecyclerView and returns the
 * adapter, and the getters describe it.
 */
package drug.vokrug.activity.material.main.search.strategy;

import androidx.recyclerview.widget.RecyclerView;

import drug.vokrug.activity.material.main.search.SearchAdapter;

public interface IMaterialSearchStrategy {

    SearchAdapter decorate(RecyclerView recyclerView);

    int columnsCount();

    String getTypeName();

    String getL10nKey();

    String getAvatarType();

    int getType();
}
