/*
 * Locked-state variant of the purchase screen, with its own layout, sticker 155 and a green button
 * with white text. It adds a settings button that logs a ".settings" action and opens the
 * messaging settings page limited to the compliment preference. That button then finishes this
 * screen without calling setResult, so the caller receives the Android default RESULT_CANCELED.
 */
package drug.vokrug.activity.mian.chats;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.stats.Statistics;

public class ComplimentsLockedPurchaseActivity extends ComplimentPurchasePrototypeActivity {

	/**
	 * Same prefix as the trial screen, so both screens log under identical action names.
	 */
	public static final String COMPLIMENT_UNBLOCK = "compliment-unblock.locked-screen";
	private static final long STICKER_ID = 155;

	@Override
	protected long getStickerImageId() {
		return STICKER_ID;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.compliment_reject_purchase;
	}

	@Override
	protected String getStatPrefix() {
		return COMPLIMENT_UNBLOCK;
	}

	@Override
	protected int getPurchaseButtonColorId() {
		return R.color.green_edit_text;
	}
	
	@Override
	protected int getPurchaseTextColorId() {
		return R.color.text_white;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The compliment_reject_purchase layout must contain settings_button, because the lookup
		// is used without a null check.
		View settingsView = findViewById(R.id.settings_button);
		settingsView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Statistics.trackAction("system.action", ComplimentsLockedPurchaseActivity.this.getStatPrefix() + ".settings");
				Intent messagingSettingIntent = new Intent(ComplimentsLockedPurchaseActivity.this, PreferenceFragmentActivity.class);
				// These three extras are read by PreferenceFragmentActivity: a localized title,
				// the layout to inflate, and a flag to show only the compliment preference.
				messagingSettingIntent.putExtra("title", L10n.localize("settings_category_messages"));
				messagingSettingIntent.putExtra("layout", R.layout.settings_messaging_layout);
				messagingSettingIntent.putExtra("showComplimentPreferenceOnly", true);
				startActivity(messagingSettingIntent);
				finish();
			}
		});
	}
	
}
