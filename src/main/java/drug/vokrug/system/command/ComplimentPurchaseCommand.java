package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.activity.mian.chats.ComplimentsComponent;
import drug.vokrug.billing.Balance;
import drug.vokrug.dagger.Components;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Requests a compliment purchase as a payment command. Compliments are marked purchased on an OK
 * result or on the already-paid result; every other result falls back to PaymentCommand's
 * handling.
 */
public class ComplimentPurchaseCommand extends PaymentCommand implements ICommandListener {

	
	/**
	 * Each constructor sets this to true, so ignoreNoMoneyResult always returns true.
	 */
	private
		boolean withSms;
	
	/**
	 * Result code treated as already paid.
	 */
	protected static final int RESULT_WAS_PAID = 3;
	
	final
		ComplimentsComponent compliments;
	
	public ComplimentPurchaseCommand(ComplimentsComponent compliments){
		this(null, compliments);
	}
	
	
	/**
	 * @param smsId - может быть null
	 */
	public ComplimentPurchaseCommand(@Nullable Long smsId, ComplimentsComponent compliments){
		super(172);
		this.compliments = compliments;
		// The sms id is appended only when non-null, so the request then carries one parameter
		// fewer.
		if (smsId != null) {
			addParam(smsId);
		}
		withSms = true;
	}
	
    /**
     * Takes the compliments component from Components instead of a caller.
     */
    public ComplimentPurchaseCommand(){
        super(172);
        withSms = true;
        compliments = Components.getComplimentsComponent();
    }
	
	@Override
	public boolean ignoreNoMoneyResult() {
		return withSms;
	}
	
	@Override
	public void handleAnswer(Object[] params, long result, Balance balance) {
		if(RESULT_WAS_PAID == result){
			compliments.setPurchased(true);
		} else {
			super.handleAnswer(params, result, balance);
		}
	}
	
	@Override
	public void onOKResult(@NotNull Object[] params) {
		compliments.setPurchased(true);
	}


    @Override
    public void timeout() {

    }

	/**
	 * Routes answers straight to parseAnswer, so this object can be passed as its own
	 * ICommandListener.
	 */
	@Override
	public void commandReceived(Long cid, Object[] params) {
		parseAnswer(cid, params);
	}
	
	@Override
	public String getSuccessL10nKey() {
	    return "compliment_toast_success_purchase";
	}
}
