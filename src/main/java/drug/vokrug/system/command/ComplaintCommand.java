/*
 * Builds a complaint whose command id the caller chooses, optionally adds a reason code, and
 * records a statistics action just before sending.
 */
package drug.vokrug.system.command;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;
import drug.vokrug.stats.Statistics;

public class ComplaintCommand extends Command {

	public static final long COMPLAINT_REASON_ADS = 0;
	public static final long COMPLAINT_REASON_ABUSIVE_BEHAVIOR = 1;
	public static final long COMPLAINT_REASON_DRUGS_ADS = 2;
	public static final long COMPLAINT_REASON_OBSCENE_CONTENT = 3;
	public static final long COMPLAINT_REASON_OTHER = 4;
	public static final long COMPLAINT_REASON_FRAUD = 5;
	public static final long COMPLAINT_REASON_CONTAINS_PHONE_OR_ADDRESS = 6;
	public static final long COMPLAINT_REASON_ABSENT = 7;
	
	/**
	 * Stays at COMPLAINT_REASON_ABSENT (7) unless addReason is called; it is read only for the
	 * statistics label.
	 */
	private long reasonCode = COMPLAINT_REASON_ABSENT;
	
	public ComplaintCommand(Integer cid) {
		super(cid, Components.getCommandQueueComponent());
	}

	/**
	 * Each call appends another parameter, but the label records only the last reason given.
	 */
	public Command addReason(long reasonCode){
		addParam(reasonCode);
		this.reasonCode = reasonCode;
		return this;
	}

	@Override
	public void send() {
		// For example, cid 12 with reason 3 is tracked as complaint-code-12.reason-code-3.
		Statistics.trackAction("system.action", "complaint-code-" + cid + ".reason-code-" + reasonCode);
		super.send();
	}


}
