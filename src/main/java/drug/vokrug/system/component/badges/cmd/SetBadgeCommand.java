package drug.vokrug.system.component.badges.cmd;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.component.badges.Badge;

/**
 * SET_BADGE (133): shows one of the current user's own badges (or none, id 0) on the profile. The
 * parameter is the badge id; any answer means the server took it, and onSet runs on it.
 */
public class SetBadgeCommand extends Command {

	private static final int SET_BADGE = 133;

	private final Runnable onSet;

	public SetBadgeCommand(Badge badge, Runnable onSet) {
		super(SET_BADGE, Components.getCommandQueueComponent());
		this.onSet = onSet;
		// Id 0 takes the shown badge off the profile.
		addParam(badge.id);
	}

	@Override
	public void parseAnswer(long command, Object[] params) {
		// The answer's parameters are not read.
		onSet.run();
	}
}
