/*
 * Sends command 122 with the chosen language code as its only parameter.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class LanguageChangeCommand extends Command {

	public LanguageChangeCommand(String language_code) {
		super(122, Components.getCommandQueueComponent());
		addParam(language_code);
	}
}
