/*
 * Reads the app's startup Properties and the installed package version into static fields, which
 * the rest of the app reads through static getters. The package-private constructor has to run
 * before any getter is used, and until it does the getters return null, false or other defaults.
 * It first derives a three-byte version, then reads, in order, the developer flag, APK source,
 * server list, localization source, the from number and three developer values. Missing or
 * malformed optional keys fall back to defaults. An absent or malformed hosts value throws out of
 * the constructor.
 */
package drug.vokrug.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ralvilin.net.transport.ISocketAddress;
import com.ralvilin.net.transport.impl.SocketAddress;

import java.util.Properties;

public final class AppParameters {

	public static enum APKSource {
		Market, DirectAPK
	}

	private static final String PROP_KEY_SOURCE_DIRECT = "directAPK";
	private static final String PROP_KEY_HOSTS = "hosts";
	private static final String PROP_KEY_L10N = "l10n";
	private static final String PROP_KEY_FROM = "from";
	private static final String PROP_KEY_DEVELOPER = "developer";
	private static final String PROP_KEY_DEVELOPER_PHONE = "developerPhone";
	private static final String PROP_KEY_DEVELOPER_COUNTRY = "developerCountry";
	private static final String PROP_KEY_DEVELOPER_PASS = "developerPass";

    /**
     * Holds three bytes parsed from the dotted versionName; for example "1.12.3" becomes {1, 12,
     * 3}.
     */
    private static byte[] version;
	private static APKSource apkSource;
	private static SocketAddress[] servers;
	private static boolean l10nFromServer;
	private static String pathToLocalL10nFiles;
	private static Long from;
	private static boolean developer;
	private static String developerPhone;
	private static String developerPass;
	private static String developerCountry;

    private void raiseVersion(Context context){
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            String stringVersion = pi.versionName;
            String[] parsed = stringVersion.split("\\.");
            version = new byte[] {
                    Byte.parseByte(parsed[0]),
                    Byte.parseByte(parsed[1]),
                    Byte.parseByte(parsed[2])
            };
        } catch (Exception e) {
            version = new byte[] {
                    (byte) 0,
                    (byte) 0,
                    (byte) 0
            };
            //ignored
        }
    }
	
	AppParameters(Properties props, Context context) {

        raiseVersion(context);

		try {
			// parseBoolean is true only for "true" in any letter case, so a missing key already
			// gives false; the catch is a second fallback.
			developer = Boolean.parseBoolean(props.getProperty(PROP_KEY_DEVELOPER));
		} catch (Throwable e) {
			developer = false;
		}

		// The containsKey check keeps equalsIgnoreCase from running on null, and any value other
		// than "true" selects Market.
		if (props.containsKey(PROP_KEY_SOURCE_DIRECT) &&
				props.getProperty(PROP_KEY_SOURCE_DIRECT).equalsIgnoreCase("true"))
			apkSource = APKSource.DirectAPK;
		else
			apkSource = APKSource.Market;
		
		// Expects comma-separated host:port entries; "hostA:5000,hostB:5001" gives two addresses
		// in that order. An entry without a colon or with a non-numeric port throws.
		String[] hosts = props.getProperty(PROP_KEY_HOSTS).split(",");
		servers = new SocketAddress[hosts.length];
		for (int i = 0; i < hosts.length; i++) {
			String[] host = hosts[i].split(":");
			servers[i] = new SocketAddress(host[0], Integer.parseInt(host[1]));
		}
		
		try {
			// Server localization is the default. Only a value containing '/' is taken as a local
			// path. A missing key makes contains throw, the catch swallows it, and the flag stays
			// true with the path unchanged.
			l10nFromServer = true;
			String l10n = props.getProperty(PROP_KEY_L10N);
			if(l10n.contains("/")) {
				l10nFromServer = false;
				pathToLocalL10nFiles = l10n;
			}
		}
		catch(Throwable e) {
			//ignored
		}

		try {
			// A missing or non-numeric value leaves -1.
			from = Long.valueOf(props.getProperty(PROP_KEY_FROM));
		}
		catch(Throwable e) {
			from = -1L;
		}

		// Each of these stays null when absent, and isDeveloperInfoSet is true only when all three
		// are present.
		developerPhone = props.getProperty(PROP_KEY_DEVELOPER_PHONE, null);
		developerPass = props.getProperty(PROP_KEY_DEVELOPER_PASS, null);
		developerCountry = props.getProperty(PROP_KEY_DEVELOPER_COUNTRY, null);

	}

	public static APKSource getApkSource() {
		return apkSource;
	}

	/**
	 * Compares the running API level against fixed numbers: above 7 here and above 10 in the
	 * method below.
	 */
	public static boolean isSdkHigher21() {
		return Build.VERSION.SDK_INT > 7;
	}

	public static boolean isSdkHigher233() {
		return Build.VERSION.SDK_INT > 10;
	}

    public static byte[] getVersion(){
        return version;
    }
	
	public static boolean isL10nFromServer() {
		return l10nFromServer;
	}
	
	public static String getPathToLocalL10nFiles() {
		return pathToLocalL10nFiles;
	}
	
	/**
	 * Returns the internal array itself, so a caller's changes to it are seen by every later call.
	 */
	public static ISocketAddress[] getServers() {
		return servers;
	}
	
	public static Long getFrom() {
		return from;
	}

	public static boolean isDeveloper() {
		return developer;
	}

	public static boolean isDeveloperInfoSet() {
		return developerPhone != null && developerCountry != null && developerPass != null;
	}

	public static String getDeveloperCountryCode() {
		return developerCountry;
	}

	public static String getDeveloperPhone() {
		return developerPhone;
	}

	public static String getDeveloperPass() {
		return developerPass;
	}

}
