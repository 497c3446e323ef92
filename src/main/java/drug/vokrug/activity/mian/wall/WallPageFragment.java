/*
 * A page fragment that only stores the region id given to setRegion and returns it from getRegion.
 */
package drug.vokrug.activity.mian.wall;

import drug.vokrug.activity.profile.PageFragment;

public class WallPageFragment extends PageFragment implements IWallPageFragment {

	private String regionId;

	@Override
	public void setRegion(String regionId) {
		this.regionId = regionId;
	}

	@Override
	public String getRegion() {
		return regionId;
	}
}
