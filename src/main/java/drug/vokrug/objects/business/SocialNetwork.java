/*
 * Lists the supported social networks, each with a URI prefix, a package name, active and inactive
 * icons and a display name. The app id is the display name lowercased in English. It serves as the
 * key both for `Link.init` and for the enabled-networks config. A `Link` builds a VIEW intent by
 * joining the prefix and the user id, and restricts the intent to the network's package.
 * `EnabledConfig` treats a network as enabled when the config map holds a non-null value under its
 * app id.
 */
package drug.vokrug.objects.business;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.annotation.DrawableRes;

import drug.vokrug.R;
import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import w.UnexpectedValue;

public enum SocialNetwork {
	// Note: appName.toLowerCase() must match allowed appIds
	INSTAGRAM("http://instagram.com/_u/", "com.instagram.android", R.drawable.social_in_profile_insta_on_social_in_profile_insta_on_social_in_profile_insta_on, R.drawable.icon_insta_off, "Instagram"),
	SNAPCHAT("https://snapchat.com/add/", "com.snapchat.android", R.drawable.social_in_profile_snap_on, R.drawable.icon_snap_off, "Snapchat"),
	KIK("kik-share://kik.com/u/", "kik.android", R.drawable.social_in_profile_kik_on, R.drawable.icon_kik_off, "Kik");

	/**
	 * Despite its name, this holds a prefix that `Link.getIntent` joins directly with the user id.
	 */
	String uriScheme;
	String packageName;
	@DrawableRes
	int icon;
	@DrawableRes
	int inactiveIcon;
	String appName;

	SocialNetwork(String prefix, String packageName, @DrawableRes int icon, @DrawableRes int inactiveIcon, String appName) {
		this.uriScheme = prefix;
		this.packageName = packageName;
		this.icon = icon;
		this.inactiveIcon = inactiveIcon;
		this.appName = appName;
	}

	public boolean enabledByConfig() {
		return Config.SOCIAL_NETWORKS.objectFromJson(EnabledConfig.class).isEnabled(getAppId());
	}

	public String getAppId() {
		// A fixed English locale keeps the result the same on devices with locales whose
		// lowercasing differs; "Instagram" becomes "instagram".
		return appName.toLowerCase(Locale.ENGLISH);
	}

	@DrawableRes
	public int getIcon() {
		return icon;
	}

	@DrawableRes
	public int getInactiveIcon() {
		return inactiveIcon;
	}

	public String getName() {
		return appName;
	}

	public static abstract class Link {

		public SocialNetwork socialNetwork;
		public String id;

		public Link(SocialNetwork sn, String id) {
			this.socialNetwork = sn;
			this.id = id;
		}

		/**
		 * Expects an app id that is already lowercased: "instagram" matches, but "Instagram"
		 * returns null, as does any unknown name.
		 */
		public static Link init(String socialNetwork, String id) {
			if(socialNetwork.equals(INSTAGRAM.getAppId())) {
				return new InstagramLink(INSTAGRAM, id);
			} else if(socialNetwork.equals(SNAPCHAT.getAppId())) {
				return new SnapchatLink(SNAPCHAT, id);
			} else if(socialNetwork.equals(KIK.getAppId())) {
				return new KikLink(KIK, id);
			} else {
				return null;
			}
		}

		public Intent getIntent() {
			// The id is appended with no encoding, so the final URI is exactly the prefix followed
			// by the id.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(socialNetwork.uriScheme + id));
			// Limiting the intent to one package makes `isAppInstalled` check for that specific
			// app rather than any handler of the URI.
			intent.setPackage(socialNetwork.packageName);
			return intent;
		}

        public boolean isAppInstalled(Context context) {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> appIntents = pm.queryIntentActivities(getIntent(), PackageManager.MATCH_DEFAULT_ONLY);
            // An empty result means that no activity in the package can handle the link.
            return appIntents.size() > 0;
        }

        public abstract void openApp(Context context);

	}

	public static class EnabledConfig implements IJsonConfig {
		Map<String, Object> list;

		public boolean isEnabled(String appName) {
			Map<String, Object> list = this.list;
			// A null map disables every network; a key that is present but maps to null also
			// counts as disabled.
			if(list != null && list.get(appName) != null) {
				return true;
			}
			return false;
		}

		@Override
		public boolean validate() {
			return true;
		}
	}
}
