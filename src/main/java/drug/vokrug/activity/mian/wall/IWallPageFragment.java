/*
 * Lets a wall page report and change the region it shows.
 */
package drug.vokrug.activity.mian.wall;

public interface IWallPageFragment {

	String getRegion();

	void setRegion(String regionId);
}
