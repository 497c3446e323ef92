/*
 * Sends a purchase's data and signature for verification, along with any payments
 * PlayBillingWrapper has recorded as successful. The reply is then applied: notification ids it
 * returns are confirmed, the user's money is set, and result codes 0 and 4 become messages. The
 * recorded payments are read when the command is built, not when it is sent.
 */
package drug.vokrug.system.command;

import android.text.TextUtils;
import android.util.Pair;

import com.ralvilin.util.CollectionWrapper;

import drug.vokrug.objects.system.Updates;
import drug.vokrug.system.ClientCore;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.payments.impl.play.PlayBillingWrapper;
import drug.vokrug.utils.payments.impl.play.ResponseHandler;

import java.util.List;

public class PaymentVerificationCommand extends Command {

	public PaymentVerificationCommand(String data, String signature) {
		super(114);
		addParam(new String[] { data, signature });
		List<Pair<String, Object[]>> successPaymentParams = PlayBillingWrapper.getInstance().clearSuccessPaymentParams();
		int size = successPaymentParams.size();
		// The extra parameter is added only when payments were recorded. With none, the request
		// carries just the data and signature.
		if (size > 0) {
			CollectionWrapper[] param = new CollectionWrapper[size];
			for (int i = 0; i < param.length; i++) {
				Pair<String, Object[]> confirmedPayment = successPaymentParams.get(i);
				CollectionWrapper collectionWrapper = new CollectionWrapper();
				String serviceCode = confirmedPayment.first;
				// An entry with an empty service code still fills its slot as an empty collection,
				// so param keeps one element per recorded payment.
				if (!TextUtils.isEmpty(serviceCode)) {
					collectionWrapper.add(serviceCode);
					if (confirmedPayment.second != null) {
						for (Object o : confirmedPayment.second) {
							collectionWrapper.add(o);
						}
					}
				}
				param[i] = collectionWrapper;
			}
			addParam(param);
		}
	}

	@Override
	protected Updates parseAnswer(long cid, Object[] data) {
		// The first reply element holds the result code and then the new balance.
		Long[] longs = (Long[]) data[0];
		int code = longs[0].intValue();
		// Any failure while reading or confirming notification ids is caught and dropped, so the
		// balance and result message are still applied.
		try {
			String[] notificationIds = (String[]) data[1];
			ResponseHandler.confirmNotification(ClientCore.getInstance().getCurrentActivity(), notificationIds);
		} catch (Throwable t) {
		}
		UserInfoStorage.getCurrentUser().setMoney(longs[1]);
		Updates result = new Updates();
		// Any code other than 0 or 4 returns an empty Updates.
		switch (code) {
		case 0:
			result.addMessage(14, 0);
			break;
		case 4:
			result.addMessage(17, 0);
			break;
		}
		return result;
	}

}
