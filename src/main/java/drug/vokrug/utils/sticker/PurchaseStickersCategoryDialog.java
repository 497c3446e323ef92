/*
 * Shows a dialog where the user can buy, subscribe to or activate a sticker category, or go to the
 * VIP screen instead. The static show method puts the category id and a statistics source into the
 * fragment arguments. When the view is created, these are read back, the category is looked up,
 * its stickers fill the grid, and the buttons are set up. Tapping a sticker or the buy button
 * starts a paid action through the billing helper, using an executor that sends the purchase
 * command. VIP users skip billing, and the dialog just closes.
 */
package drug.vokrug.utils.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.vip.VipLauncher;
import drug.vokrug.dagger.Components;
import drug.vokrug.l10n.app.views.LocalizedTextView;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.command.StickerPurchaseCommand;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.dialog.CustomDialog;
import drug.vokrug.utils.dialog.PresentInfoDialog;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.views.DgvgButton;
import drug.vokrug.views.stickers.ImagesGridView;

import java.util.List;

public class PurchaseStickersCategoryDialog extends CustomDialog<PresentInfoDialog> implements View.OnClickListener {

	private static final String CATEGORY_ID = "CategoryId";
	private static final String STAT_SOURCE = "StatSource";

	DgvgButton buyVip;
	DgvgButton buyStickers;
	ImagesGridView grid;
	LocalizedTextView stickersCost;

	private StickerCategory category;

	/**
	 * Request code returned by the billing helper. onActivityResult closes the dialog only for
	 * this code, and purchasePack closes it at once when the code is -1.
	 */
	private int billingActivityCode;
	private String statSource;

	public static void show(long categoryId, FragmentActivity activity, String purchaseSource) {
		Bundle args = new Bundle();
		args.putLong(CATEGORY_ID, categoryId);
		args.putString(STAT_SOURCE, purchaseSource);
		PurchaseStickersCategoryDialog dialog = new PurchaseStickersCategoryDialog();
		dialog.setArguments(args);
		dialog.show(activity);
		Statistics.trackAction("user.action", "purchaseStickersDialog.shown");
		Statistics.trackAction("user.action", "purchaseStickersDialog.source.".concat(purchaseSource));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The instance is not kept across configuration changes, so onViewCreated reads the
		// arguments again on each recreation.
		setRetainInstance(false);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs again on resume so the buttons reflect any change in the user's VIP status, for
		// example after coming back from the VIP screen.
		updateButtons();
	}

	@Override
	protected void onViewCreated(View root) {
		super.onViewCreated(root);

		buyVip = (DgvgButton) root.findViewById(R.id.buy_vip);
		buyStickers = (DgvgButton) root.findViewById(R.id.buy_stickers);
		stickersCost = (LocalizedTextView) root.findViewById(R.id.stickers_cost);
		grid = (ImagesGridView) root.findViewById(R.id.grid);
		
		Bundle args = getArguments();
		long categoryId = args.getLong(CATEGORY_ID);
		statSource = args.getString(STAT_SOURCE);
		category = StickersProvider.getInstance().getCategory(categoryId);
		
		Context context = root.getContext();
		final List<Sticker> stickers = category.getStickers();
		int rawSize = StickersProvider.getInstance().getChoiceImageSize();
		// Each cell holds the image plus padding on both sides; a 64 px image with 8 px padding
		// gives an 80 px cell.
		int imageSizeWithPadding = rawSize + context.getResources().getDimensionPixelSize(R.dimen.sticker_padding) * 2;
		grid.setImageSize(imageSizeWithPadding);
		// auto fit
		grid.setNumColumns(-1);
		grid.addImageGetters(stickers);
		// A sticker tap buys the whole pack. The sticker id is passed along, but the executor
		// always uses the category id.
		grid.setOnImageClick(position -> {
			Statistics.trackAction("user.action", "purchaseStickersDialog.tableClick");
			Sticker sticker = stickers.get(position);
			purchasePack(sticker.getId());
		});
		
		updateButtons();
	}
	
	private void updateButtons() {
		Context context = root.getContext();
		CurrentUserInfo currentUser = Components.getCurrentUser();
		String buyStr;
		String buyVipStr;
		// A missing user is treated like a VIP. Only an OK button is shown, and the VIP button and
		// cost are hidden.
		if(currentUser == null || currentUser.isVip()) {
			buyStr = L10n.localize("ok");

			buyVip.setVisibility(View.GONE);
			stickersCost.setVisibility(View.GONE);
		}
		else {
			Long price = category.getPrice();
			// A subscription with a price shows a button text pluralised by the duration, plus the
			// coin cost. A plain paid pack shows a purchase text with the same cost line.
			if (category.isSubscription() && price > 0) {
				buyStr = L10n.localizePlural("sticker_subscribe", (int) category.getDuration());
				stickersCost.setText(L10n.localizePlural("billing_charged_coins", price.intValue()));
			} else if (price > 0) {
				buyStr = L10n.localize("sticker_purchase");
				stickersCost.setText(L10n.localizePlural("billing_charged_coins", price.intValue()));
			} else if (category.getTimestamp() > 0) {
				// Whole days left, rounded up by adding one after integer division by one day in
				// milliseconds. For example, 36 hours left gives 1 + 1 = 2 days.
				int days = (int) ((category.getTimestamp() - TimeUtils.getCurrentServerTime()) / 86400000L + 1);
				buyStr = L10n.localizePlural("sticker_activate_till", days);
				buyVip.setVisibility(View.GONE);
				stickersCost.setVisibility(View.GONE);
			} else {
				buyStr = L10n.localize("sticker_activate");
				buyVip.setVisibility(View.GONE);
				stickersCost.setVisibility(View.GONE);
			}
		}
		CharSequence msg = MessageBuilder.build(context, buyStr, MessageBuilder.BuildType.SYS_SMILES);
		buyStickers.setText(msg);
		// Listeners are set on every call, so calling this again from onResume just sets the same
		// listener.
		buyStickers.setOnClickListener(this);

		// The VIP text is set even when the button was hidden above.
		buyVipStr = L10n.localize("vip_sticker_get_for_free");
		buyVip.setText(buyVipStr);
		buyVip.setOnClickListener(this);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		Statistics.trackAction("user.action", "purchaseStickersDialog.dismissed");
		category = null;
		super.onDismiss(dialog);
	}

	@Override
	protected int getRootLayout() {
		return R.layout.dialog_purchase_stickers;
	}
	
	@Override
	public void onClick(View v) {
		// The buy button passes the first sticker's id, just as a grid tap would.
		if (v == buyStickers)
			purchasePack(category.getStickers().get(0).getId());
		
		if (v == buyVip) {
			VipLauncher.getInstance().launchFromStickers(getActivity(), statSource);
			dismiss();
		}
	}

	private void purchasePack(long id) {
		CurrentUserInfo currentUser = Components.getCurrentUser();
		// VIP users already have the pack, so this only records the event and closes the dialog.
		if (currentUser != null && currentUser.isVip()) {
			Statistics.userAction("vip.events.stickersPack.submit");
			dismiss();
		} else {
			Statistics.trackAction("user.action", "purchaseStickersDialog.btnClick");
			// The category price is converted to an int coin amount for the paid service.
			IPaidService stickerPacpPurchase = new IPaidService("f", category.getPrice().intValue());
			billingActivityCode = BillingUtils.executePaidAction(getActivity(), this, stickerPacpPurchase,
					Statistics.PaymentActions.sticker, new PurchaseStickerPackExecutor(category.getId()), id);
			if (billingActivityCode == -1) {
				dismiss();
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == billingActivityCode && resultCode == Activity.RESULT_OK) {
			dismiss();
		}
	}

	/**
	 * Sends the purchase command for the category once billing succeeds. A wallet payment sends
	 * only the category id, while the other path also passes the inherited unique value.
	 */
	private static class PurchaseStickerPackExecutor extends IPurchaseExecutor {

		final long categoryId;

		PurchaseStickerPackExecutor(long id) {
			categoryId = id;
		}

		@Override
		public void purchasedFromWallet(int costCoins) {
			new StickerPurchaseCommand(categoryId).send();
		}

		@Override
		public void purchased() {
			new StickerPurchaseCommand(categoryId, unique).send();
		}
	}
}
