/*
 * Requests option states for the given ids with command 107, stores each returned id array with
 * its enabled flag in OptionsStorage, then rebuilds announcements.
 */
package drug.vokrug.system.command;

import com.ralvilin.util.ICollection;
import com.ralvilin.util.Iterator;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.system.OptionsStorage;
import drug.vokrug.utils.AnnouncementBuilder;

public class GetOptionCommand extends Command {

	public GetOptionCommand(Long[] optionIds) {
		super(107, Components.getCommandQueueComponent());
		// The id array is wrapped in an Object array, so it goes as one nested parameter.
		addParam(new Object[]{optionIds});
	}

	@Override
	public void parseAnswer(long position, Object[] answerData) {
		ICollection[] optionsResult = (ICollection[]) answerData[0];
		for (ICollection ics : optionsResult) {
			Iterator iter = ics.iterator();
			Long[] tmp = (Long[]) iter.next();
			Boolean enabled = (Boolean) iter.next();
			OptionsStorage.getInstance().setOption(tmp, enabled);
		}
		AnnouncementBuilder.build(null);
	}
}
