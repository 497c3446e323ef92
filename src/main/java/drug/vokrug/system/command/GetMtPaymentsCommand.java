/*
 * Sends server command 139 with no parameters. The first element of the answer, an Object array,
 * is passed to the billing component as its MT billing data.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

public class GetMtPaymentsCommand extends Command {

	public GetMtPaymentsCommand() {
        super(139, Components.getCommandQueueComponent());
    }

    @Override
	public void parseAnswer(long requestId, Object[] arr) {
        Components.getBilling().setMtBillingData((Object[])arr[0]);
	}
}
