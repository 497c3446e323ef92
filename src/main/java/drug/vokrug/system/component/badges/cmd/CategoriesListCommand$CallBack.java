/*
 * Receives the badge categories gathered by CategoriesListCommand.
 */
package drug.vokrug.system.component.badges.cmd;

import drug.vokrug.system.component.badges.BadgeCategory;

import java.util.List;

public interface CategoriesListCommand$CallBack {

    void onCategoriesLoaded(List<BadgeCategory> categories);

}
