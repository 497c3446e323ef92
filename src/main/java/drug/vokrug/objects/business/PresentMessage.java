/*
 * Notification message for a received present. The main window shows a localized line built with
 * system smiles. The chat bubble shows the present image with the notification's own text beneath
 * it instead of plain text.
 */
package drug.vokrug.objects.business;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.objects.system.Notification;
import drug.vokrug.objects.system.PresentNotification;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.views.PresentView;

public class PresentMessage extends NotificationMessage {

	public PresentMessage(Notification notification) {
		super(notification);
	}

	/**
	 * Returns empty text because getView hides the text view whenever getSpecialTextView returns a
	 * view, and this class always returns one.
	 */
	@Override
	public CharSequence getTextForChatWindow(Context context) {
		return "";
	}

	@Override
	public CharSequence getTextForMainWindow(Context context) {
		String result = L10n.localize("present_message_text");

		return MessageBuilder.build(context, result, MessageBuilder.BuildType.SYS_SMILES);
	}

	/**
	 * Casts the wrapped notification to PresentNotification, so it has to be of that type. Builds
	 * a RelativeLayout with the text view's layout params, holding a horizontally centered big
	 * PresentView and a full-width caption below it.
	 */
	@Override
	protected View getSpecialTextView(Context context, ViewGroup.LayoutParams lp) {

		PresentNotification notification = (PresentNotification) getNotification();

		RelativeLayout rl = new RelativeLayout(context);
		rl.setLayoutParams(lp);
		long presentId = notification.getPresentId();
		PresentView iv = new PresentView(context, null, presentId, PresentView.PresentSize.big);
		RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		iv.setLayoutParams(rlp);
		// 700 is the anchor that the caption's BELOW rule refers to, so the two values must stay
		// equal.
		iv.setId(700);
		iv.setPadding(3, 3, 3, 3);

		RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlp2.addRule(RelativeLayout.BELOW, 700);
		TextView tv2 = new TextView(context);
		tv2.setLayoutParams(rlp2);
		tv2.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		tv2.setText(MessageBuilder.build(context, notification.getText(), MessageBuilder.BuildType.SMILES));

		rl.addView(iv);
		rl.addView(tv2);

		return rl;
	}

}
