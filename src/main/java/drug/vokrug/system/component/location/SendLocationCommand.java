/*
 * Builds a command that carries a location as shifted, scaled integer coordinates plus an optional
 * force-region flag. parseAnswer shows an error toast only when forcing was requested and the
 * first value of the reply is false.
 */
package drug.vokrug.system.component.location;

import android.location.Location;

import drug.vokrug.system.command.Command;
import drug.vokrug.utils.DialogBuilder;
import drug.vokrug.utils.UnifyStatistics;

public class SendLocationCommand extends Command {

	private boolean forceRegion;
	
	public SendLocationCommand(Location l, boolean forceRegion) {
		super(199);
		this.forceRegion = forceRegion;
		double lat = l.getLatitude();
		// Adding 90 to latitude and 180 to longitude makes both non-negative before scaling and
		// truncation; e.g. latitude 55.75 becomes 145.75 and then 145750000.
		lat+=90;
		lat*=1000000;
		int ilat = (int)lat;
		double lng = l.getLongitude();
		lng+=180;
		lng*=1000000;
		int ilng = (int)lng;
		final int azimuth = 1000000;
		addParam(new Integer[]{ilat, ilng, azimuth});

		if(forceRegion) {
			addParam(forceRegion);
		}

		UnifyStatistics.clientSendLocation(forceRegion);
	}
	
	@Override
	protected void parseAnswer(long actionId, Object[] params) {
		if(params.length>0) {
			boolean sameCountry = (Boolean) params[0];
			if(forceRegion && !sameCountry) {
				DialogBuilder.showToastLong("geo_change_region_error");
			}
		}
	}
}
