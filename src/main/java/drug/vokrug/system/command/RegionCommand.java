/*
 * Downloads the region tree from the server for RegionsComponent. Each command pages through the
 * children of one region code, adds unseen regions to a list shared by the whole chain and queues
 * the codes of regions that have children. When a level is complete, requestNextRegions starts on
 * the next queued code; once the queue is empty it hands the list and server version to
 * RegionsComponent, rebuilds announcements and posts a GodEvent. A reply whose version equals the
 * client's ends the download, and a version change in the middle restarts it from the top.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;

import drug.vokrug.bus.EventBus;
import drug.vokrug.bus.GodEvent;
import drug.vokrug.dagger.Components;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.AnnouncementBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class RegionCommand extends Command {
    private final Long offset;
    private final String regionCode;
    private final long currentClientRegionsVersion;
    private final List<RegionInfo> regions;
    private final Queue<String> regionsToRequest;

    /**
     * Null until the first answer that carries a version, then kept for the rest of the chain to
     * detect the server's version changing mid-download.
     */
    private Long currentServerRegionsVersion;

	private RegionCommand(Long offset, String regionCode, long clientVersion, Long serverVersion, List<RegionInfo> regions, Queue<String> regionsToRequest) {
        super(115, Components.getCommandQueueComponent());
        this.offset = offset;
        this.regionCode = regionCode;
        this.currentServerRegionsVersion = serverVersion;
        this.currentClientRegionsVersion = clientVersion;
        this.regions = regions;
        this.regionsToRequest = regionsToRequest;
        addParam(new Long[] { Command.LIMIT, offset, clientVersion });
        addParam(regionCode);
	}
	
	public static Command getAllRegionsCommand(long currentClientRegionsVersion) {
        // Offset 0 and a null region code request the top level, with a fresh list and queue.
        return new RegionCommand(Long.valueOf(0), null, currentClientRegionsVersion, null, new ArrayList<RegionInfo>(), new LinkedList<String>());
	}


    private void requestNextRegions() {
    	String nextRegion = regionsToRequest.poll();
    	if(nextRegion == null) {
    		RegionsComponent.get().setNewRegions(currentServerRegionsVersion, regions);
    		AnnouncementBuilder.build(null);
    		EventBus.instance.post(new GodEvent());
    		return;
    	}

    	RegionCommand regionCommand = new RegionCommand(0L, nextRegion,
				currentClientRegionsVersion, currentServerRegionsVersion, regions, regionsToRequest);
    	regionCommand.send();
    }

	@SuppressWarnings("cast")
	@Override
    public void parseAnswer(long id, Object[] result) {

    	if(result.length > 2) {
    		Long regionsVersion = (Long) result[2];
    		// Compares unboxed values; a match means the client already has this version, so
    		// nothing is collected or stored.
    		if(currentClientRegionsVersion == regionsVersion) {
    			return;
    		}
    		if(currentServerRegionsVersion == null) {
    			currentServerRegionsVersion = regionsVersion;
    		}
    		if(currentServerRegionsVersion.longValue() != regionsVersion.longValue()) {
    			RegionCommand allRegionsCommand = (RegionCommand) getAllRegionsCommand(currentClientRegionsVersion);
    			allRegionsCommand.send();
    			return;
    		}
    	}
        ICollection[] list = (ICollection[]) result[1];

        // A null list ends this code's level without asking for more pages.
        if(list == null) {
        	requestNextRegions();
        	return;
        }

        for (ICollection item : list) {
            final RegionInfo region = new RegionInfo(item);

            if(!regions.contains(region)) {
            	regions.add(region);
            	if(region.hasChild()) {
            		regionsToRequest.add(region.getCode());
            	}
            }
        }
        // The follow-up keeps the same code and advances the offset by this page's size, so offset
        // 0 with 50 items becomes 50.
        if (!reaskChunkForFullData(new RegionCommand(offset + list.length, regionCode,
				currentClientRegionsVersion, currentServerRegionsVersion, regions, regionsToRequest), result)){
        	requestNextRegions();
		}
    }

	@Override
	public boolean isAnonymous() {
		return true;
	}
}
