/*
 * Declares what the application object must expose for this code: the current user and the region
 * use cases.
 */
package drug.vokrug.activity.material.main.search;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;

public interface ITestableApplication {
    CurrentUserInfo getCurrentUser();
    IRegionUseCases getRegions();
}
