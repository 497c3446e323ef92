/*
 * Strip in the chat panel that shows the current suggested compliment and styles itself by the
 * component state: purchased, locked or free. bindToMessagePanel registers the compliments
 * component as a watcher of the chat and this view as the purchase listener, then draws. unbind
 * undoes both registrations, so each bind must be paired with an unbind for the same chat. A tap
 * on an enabled, unlocked strip copies the compliment into the input and advances to the next one,
 * and may open a purchase screen through the chat fragment. State changes arrive in stateChanged
 * and are redrawn on the UI thread.
 */
package drug.vokrug.activity.mian.chats;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.profile.PageFragment;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.stats.Statistics;
import drug.vokrug.views.messagePanel.IMessagePanel;

import java.util.Random;

public class ComplimentsView extends LinearLayout implements View.OnClickListener, ComplimentsComponent.IPurchaseListener {

	/**
	 * Pool of icons; one is picked at random each time the text changes in the free state.
	 */
	private static final int[] COMPLIMENT_IMAGES_IDS = new int[] {
		R.drawable.ic_compliment_small_1,
		R.drawable.ic_compliment_small_2,
		R.drawable.ic_compliment_small_3,
		R.drawable.ic_compliment_small_4,
		R.drawable.ic_compliment_small_5
	};

	private static final String TAP = "compliment.tap";
	
	/**
	 * Set by update and read by setComplimentText, so update must run before any text is drawn;
	 * bindToMessagePanel ensures this order.
	 */
	private int complimentColorId;
	/**
	 * Assigned in onFinishInflate and null until inflation ends.
	 */
	private TextView complimentView;
	private IMessagePanel messagePanel;
	/**
	 * Fetched once in the constructor; this same instance is the one registered as the chat
	 * watcher.
	 */
	private final ComplimentsComponent complimentsComponent;
	/**
	 * Needed to launch purchase screens and to reach the UI thread; while it is null, both steps
	 * are skipped.
	 */
	private PageFragment chatFragment;
	
	public ComplimentsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		complimentsComponent = ClientCore.getInstance().getComponent(ComplimentsComponent.class);
		setOnClickListener(this);
	}
	
	public void setChatFragment(PageFragment chatFragment) {
		this.chatFragment = chatFragment;
	}
	
	public void bindToMessagePanel(IMessagePanel messagePanel, Chat chat) {
		this.messagePanel = messagePanel;
        ClientCore.getInstance().getComponent(MessageStorageComponent.class).addChatWatcher(chat.getChatId(), complimentsComponent);
        // The listener slot on the component holds only one view, so the last bound view is the
        // one that receives state changes.
        ClientCore.getInstance().getComponent(ComplimentsComponent.class).setPurchaseListener(this);
        update();
	}
	
	public void update() {
		ImageView complimentImage = (ImageView)findViewById(R.id.compliment_image);
		// Purchased takes priority over locked: the icon is hidden and the plain background is
		// used.
		if(complimentsComponent.isPurchased()) {
			setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_compliment));
			complimentImage.setVisibility(View.GONE);
			complimentColorId = R.color.compliment_text_purchased;
		} else {
			if(complimentsComponent.isLocked()) {
				// Locked state: a lock icon on the plain background.
				complimentImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_compliment_lock));
				setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_compliment));
				complimentColorId = R.color.compliment_text_locked;
			} else {
				// Free state: a bright background; the icon itself is chosen in setComplimentText.
				setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_compliment_bright));
				complimentColorId = R.color.compliment_text;
			}
		}
		setComplimentText(complimentsComponent.getCurrentCompliment());
	}
	
	public void setComplimentText(String compliment) {
		// a locked compliment hides its last word
		if(!complimentsComponent.isPurchased() && complimentsComponent.isLocked()) {
			// For example, "You look great today" becomes "You look great...". A single word, or a
			// text whose only space is at index 0, stays unchanged because the index must be above
			// 0.
			int lastSpaceCharacterIndex = compliment.lastIndexOf(" ");
			if(lastSpaceCharacterIndex > 0) {
				compliment = compliment.substring(0, lastSpaceCharacterIndex) + "...";
			}
		}
		if(complimentsComponent.shouldShowTip()) {
			// The compliment is substituted into a localized template, and the result is parsed as
			// HTML.
			complimentView.setText(Html.fromHtml(L10n.localize("compliment_template", compliment)));
		} else {
			complimentView.setText(compliment);
		}
		complimentView.setTextColor(getResources().getColor(complimentColorId));
		
		if (!complimentsComponent.isPurchased() && !complimentsComponent.isLocked()) {
			ImageView complimentImage = (ImageView)findViewById(R.id.compliment_image);
			// Only the free state rerolls the icon; in the other states the icon set by update is
			// left alone.
			int imageIndex = new Random().nextInt(COMPLIMENT_IMAGES_IDS.length);
			int imageId = COMPLIMENT_IMAGES_IDS[imageIndex];
			complimentImage.setImageDrawable(getResources().getDrawable(imageId));
		}
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The child view is looked up here because children exist only once inflation has
		// finished.
		complimentView = (TextView)findViewById(R.id.compliment_hint);
	}
	
	@Override
	public void onClick(View v) {
		if (complimentsComponent.isEnabled()) {
			Statistics.trackAction("system.action", TAP);
			// The lock state is read once, before advancing, and the same value picks which
			// purchase screen opens.
			boolean locked = complimentsComponent.isLocked();
			if (!locked) {
				if (messagePanel != null) {
					messagePanel.getInput().setText(complimentsComponent.getCurrentCompliment());
					// Puts the cursor at the start of the inserted compliment.
					messagePanel.getInput().setSelection(0);
				}
				setComplimentText(complimentsComponent.getNextCompliment());
			}

			// A purchase offer can follow even after an unlocked tap has inserted a compliment.
			if (complimentsComponent.shouldShowPurchase() && chatFragment != null) {
				Intent intent = new Intent(chatFragment.getActivity(), (locked ? ComplimentsLockedPurchaseActivity.class : ComplimentPurchaseTrialPeriodActivity.class));
				// Started from the fragment, so the result returns to the fragment's
				// onActivityResult with COMPLIMENT_PURCHASE_CODE.
				chatFragment.startActivityForResult(intent, ComplimentPurchasePrototypeActivity.COMPLIMENT_PURCHASE_CODE);
			}

			
		}
	}
	
	public void unbind(Chat chat) {
		if (messagePanel != null) {
			messagePanel = null;
		}
		// Must be given the same chat that was bound, so the matching watcher is removed.
		ClientCore.getInstance().getComponent(MessageStorageComponent.class).removeChatWatcher(chat.getChatId(), complimentsComponent);
		ClientCore.getInstance().getComponent(ComplimentsComponent.class).setPurchaseListener(null);
	}
	
	@Override
	public void stateChanged(ComplimentsComponent.State newState) {
		// update touches views, so it is posted to the UI thread. With no fragment set, the change
		// is dropped until the next update call.
		if (chatFragment != null)
			chatFragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					update();
				}
			});
	}
}
