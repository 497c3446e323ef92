/*
 * Asks the server whether compliments are purchased and stores the Boolean answer in the
 * compliments component.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;

public class ComplimentInfoCommand extends Command {

	public ComplimentInfoCommand() {
		super(171);
	}
	
	@Override
	protected void parseAnswer(long cid, Object[] params) {
		super.parseAnswer(cid, params);
		Boolean val = (Boolean) params[0];
		Components.getComplimentsComponent().setPurchased(val);
	}

}
