/*
 * Chooses at most one promo link for the current user and then shows or hides the promo item of a
 * menu. The constructor fixes the link once: with no config the link stays null; when the user is
 * null or their country has no entry, the config default is used; otherwise a weighted random pick
 * is made from that country's list. createPromoMenuItem reads that link and either removes the
 * item or gives it a view intent, a localized title and a click listener.
 */
package drug.vokrug.activity.mian.promo;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.random.WeighRandomChoice;
import drug.vokrug.stats.Statistics;

import java.util.List;

public class PromoMenu {

	@Nullable
	private PromoLink link;

	public PromoMenu(@Nullable PromoMenuConfig promoMenuConfig, CurrentUserInfo currentUserInfo) {
		super();
		if(promoMenuConfig == null) {
			return;
		}
		// The default can itself be null, in which case createPromoMenuItem removes the item just
		// as it does with no config.
		if(currentUserInfo == null || !promoMenuConfig.getCountryNameToLinkList().containsKey(currentUserInfo.getCountry())) {
			link = promoMenuConfig.getDefault();
			return;
		} 
		String countryName = currentUserInfo.getCountry();
		
		if(promoMenuConfig.getCountryNameToLinkList().containsKey(countryName)) {
			List<PromoLink> promoLinks = promoMenuConfig.getCountryNameToLinkList().get(countryName);
			if(promoLinks != null) {
				// A country mapped to a null list leaves link null rather than falling back to the
				// default.
				link = selectRandomLink(promoLinks);
			}
			
		}
		
	}

	public static boolean onPromoMenuItemClick(MenuItem item) {
		return promoMenuItemClicked(item);
	}
	
	private static boolean promoMenuItemClicked(MenuItem item) {
		Statistics.userAction("main.activity.promo.menu.item");
		// Returning false leaves the click unconsumed, so Android goes on to launch the intent set
		// on the item; the listener only records the statistic.
		return false;
	}

	private static PromoLink selectRandomLink(List<PromoLink> promoLinks) {
		return new WeighRandomChoice<PromoLink>(promoLinks).getRandom();
	}
	
	public void createPromoMenuItem(Menu menu) {
		// The menu must already contain R.id.menu_promo; otherwise findItem below returns null and
		// setIntent fails.
		if(link == null) {
			menu.removeItem(R.id.menu_promo);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink()));
		MenuItem item = menu.findItem(R.id.menu_promo);
		item.setIntent(intent);
		item.setTitle(L10n.localize(link.getL10n()));
		MenuItem.OnMenuItemClickListener butLisnr = PromoMenu::onPromoMenuItemClick;
		item.setOnMenuItemClickListener(butLisnr);

	}

}
