/*
 * Sends server command 60 and marks it anonymous. The first element of the answer, an Object
 * array, is stored as SMS billing data in the billing component.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class PaidServicesCommand extends Command {

	public PaidServicesCommand() {
        super(60, Components.getCommandQueueComponent());
    }

	@Override
	public boolean isAnonymous() {
		return true;
	}

	@Override
	public void parseAnswer(long requestId, Object[] arr) {
		Object[] paidServices = (Object[]) arr[0];

		Components.getBilling().setSmsBillingData(paidServices);
	}

}
