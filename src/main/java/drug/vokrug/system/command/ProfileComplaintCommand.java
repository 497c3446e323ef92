/*
 * Builds a profile complaint request: records a statistics event, removes the user from favorites
 * when a repository exists, then adds the user id and the reason.
 */
package drug.vokrug.system.command;

import com.lannetia.favorites.domain.IFavoritesRepository;

import drug.vokrug.dagger.Components;
import drug.vokrug.stats.UnifyStatistics;

public class ProfileComplaintCommand extends ComplaintCommand {

	public ProfileComplaintCommand(long uid, long reason) {
		this(uid, reason, "");
	}

	public ProfileComplaintCommand(long uid, long reason, String description) {
        super(159);

        // stat
        UnifyStatistics.clientSendComplaint(uid, reason, description);

        IFavoritesRepository favoritesRepository = Components.getFavoritesRepository();
        if(favoritesRepository != null) {
    		favoritesRepository.removeFromFavorites(uid);
        }
        addParam(uid);
        addReason(reason);
	}
}
