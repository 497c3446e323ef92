/*
 * Sends user settings to the server as ids and values, either a whole map at once or a single
 * setting.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SendSettingToServerCommand extends Command {

	public SendSettingToServerCommand(Map<Integer, Boolean> settings) {
		super(80, Components.getCommandQueueComponent());
		// Ids and values become two parallel arrays matched by position in the map's iteration
		// order, each Boolean sent as the string 1 or 0; {3=true} yields [3] and [1].
		Set<Integer> ids = settings.keySet();
		Integer[] setings = new Integer[ids.size()];
		setings = ids.toArray(setings);

		Boolean[] values = new Boolean[ids.size()];
		values = settings.values().toArray(values);
		List<String> strvalues = new ArrayList<String>();
		for(int i=0; i<values.length;i++) {
			strvalues.add(values[i] ? "1" : "0");
		}
		addParam(setings);
		addParam(strvalues.toArray(new String[setings.length]));
	}
	
	public SendSettingToServerCommand(Integer setting, boolean value) {
		this(setting, value ? "1" : "0");
    }
	
	public SendSettingToServerCommand(Integer setting, int value) {
		this(setting, String.valueOf(value));
    }
	
	public SendSettingToServerCommand(Integer setting, String value) {
		super(80, Components.getCommandQueueComponent());
		// The single-setting form sends the id as a Long and the value as text; the boolean and
		// int overloads first convert to 1 or 0, or to decimal digits.
		addParam((long)setting);
		addParam(value);
	}

}
