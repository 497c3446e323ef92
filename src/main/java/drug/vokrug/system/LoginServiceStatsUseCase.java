/*
 * Static analytics helpers used around login, with no instance state. setStatUserProperty pushes
 * user properties and the user id to the analytics SDK. trackLogin sends login events, plus
 * registration events on a first login. trackSessionInfo records device and session lines.
 * setStatPropertyProfileAge turns the account age in days into a label taken from a histogram in
 * config. Their inputs come from arguments, Components and Config, so the calls do not depend on
 * one another's order.
 */
package drug.vokrug.system;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Pair;

import com.ralvilin.android.analytics.RalvilinAnalytics;

import drug.vokrug.BuildConfig;
import drug.vokrug.app.DVApplication;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.deeplink.IDeepLinkUseCases;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.auth.AuthCredentials;
import drug.vokrug.system.config.InstalledAppsConfig;
import drug.vokrug.utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

class LoginServiceStatsUseCase {
    private final static String REGION_PROPERTY = "Region";
    private static final String SEX_PROPERTY = "Sex";
    private static final String AGE_PROPERTY = "Age";
    private static final String LOGIN_METHOD_PROPERTY = "LoginMethod";
    private static final String USER_GROUP_PROPERTY = "UserGroup";
    private static final String PROFILE_AGE_PROPERTY = "ProfileAge";
    private static final int USER_GROUP_NUMBER = 10;

    static void setStatUserProperty(CurrentUserInfo currentUserInfo, String loginMethod) {
        RalvilinAnalytics.setUserProperty(REGION_PROPERTY, currentUserInfo.getRegionId());
        RalvilinAnalytics.setUserProperty(SEX_PROPERTY, currentUserInfo.getSex());
        RalvilinAnalytics.setUserProperty(AGE_PROPERTY, String.valueOf(currentUserInfo.getAge(false)));
        RalvilinAnalytics.setUserProperty(LOGIN_METHOD_PROPERTY, loginMethod);
        RalvilinAnalytics.setUserId(currentUserInfo.getStrId());
        // Puts users into ten groups by the remainder of the id; an id of 12345 gives the group
        // "5".
        RalvilinAnalytics.setUserProperty(USER_GROUP_PROPERTY, String.valueOf(currentUserInfo.getId() % USER_GROUP_NUMBER));
    }

    static void trackLogin(CurrentUserInfo currentUserInfo,
                           AuthCredentials lastAuthAttempt,
                           String loginSource,
                           boolean firstLogin) {
        // "phone" stays the network for any login type code not listed below.
        String network = "phone";
        // login type codes come in pairs per network
        switch (lastAuthAttempt.getLoginType()) {
            case 7:
            case 8:
                network = "vk";
                break;
            case 1:
            case 2:
                network = "fb";
                break;
            case 10:
            case 11:
                network = "ok";
                break;
            case 21:
            case 22:
                network = "yandex";
                break;
            case 15:
            case 16:
                network = "google";
                break;
            case 18:
            case 19:
                network = "huawei";
                break;
        }

        if (firstLogin) {
            IDeepLinkUseCases deepLinkUseCases = Components.getDeepLinkUseCases();
            // The first argument is true only when the source of the last deep-link open equals
            // Source.BRANCH.
            UnifyStatistics.clientFirstLogin(deepLinkUseCases.getLastOpenData().getSource() == IDeepLinkUseCases.Source.BRANCH,
                    network);

            Map<String, Object> params = new HashMap<>();
            params.put("from", network);
            params.put("age", currentUserInfo.getAge(false));
            params.put("sex", currentUserInfo.getSex());
            params.put("city", currentUserInfo.getCity());
            params.put("avatar", currentUserInfo.hasAvatar() ? 1 : 0);

            // The registration event carries the network, age, sex, city, and an avatar flag of 1
            // or 0.
            Components.getStatUseCases().reportEvent("user_registration", params);
        }

        // clientLogin is sent on every login, first ones included, after any registration events.
        UnifyStatistics.clientLogin(loginSource, network);
    }

    static void trackSessionInfo() {
        Statistics.trackSessionInfo("login");
        Statistics.trackSessionInfo("source:" + (BuildConfig.DIRECT_APK ? "direct" : "market"));
        Statistics.trackSessionInfo("SDK:" + Build.VERSION.SDK_INT);
        // Dots become spaces and the text is lowercased, so "Foo.Bar" is recorded as "device.foo
        // bar".
        Statistics.trackSessionInfo("device." + android.os.Build.MANUFACTURER.replace('.', ' ').toLowerCase());
        Statistics.trackSessionInfo("dpi:" + Components.getClientCore().getPhoneInfo().getScreenDensity());
        Statistics.trackSessionInfo("rtl:" + Utils.isRTL());
        Locale locale = Locale.getDefault();
        Statistics.trackSessionInfo("deviceLocale." + locale.getLanguage() + "_" + locale.getCountry());
        Statistics.trackLongActionStart("session.info", "session", "");
        // The boolean from equalsIgnoreCase is joined onto the string, giving "serverConfigtrue"
        // or "serverConfigfalse".
        Statistics.trackAction("system.action", "serverConfig" + "serverValue".equalsIgnoreCase(Config.CONFIG_TEST.getString()));

        trackInstalledApps();
    }

    private static final void trackInstalledApps(){
        InstalledAppsConfig installedAppsConfig = Config.INSTALLED_APPS.objectFromJson(InstalledAppsConfig.class);

        // A missing or disabled config means the installed packages are never queried.
        if (installedAppsConfig == null || !installedAppsConfig.enabled()){
            return;
        }

        PackageManager pm = DVApplication.get().getPackageManager();

        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        // Each installed package is compared with every configured name, so a name listed twice in
        // config is reported twice.
        for (ApplicationInfo packageInfo : packages) {
            for (String testedApp : installedAppsConfig.getApps()){
                if (packageInfo.packageName.equals(testedApp)){
                    UnifyStatistics.clientPackageInstalled(packageInfo.packageName.equals(testedApp), testedApp);
                }
            }
        }
    }

    static void setStatPropertyProfileAge(Long creationDate) {
        String profileAge = getDaysSinceRegister(Components.getIDateTimeUseCases().getLocalDate(creationDate));

        // A null label means the histogram could not place the day count, and the property is then
        // left as it was.
        if (profileAge != null) {
            RalvilinAnalytics.setUserProperty(PROFILE_AGE_PROPERTY, profileAge);
        }
    }

    private static String getDaysSinceRegister(Date registerDate) {
        int daysSinceRegister = 0;
        // A null registration date counts as zero days, and the fraction of a day is dropped by
        // toDays before the cast to int.
        if (registerDate != null) {
            daysSinceRegister = (int) TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - registerDate.getTime());
        }

        Map<Pair<Integer, Integer>, String> intervals = convertProfileAgaHisto(Config.LOGIN_PROFILE_AGE_HISTO.getString());
        // null comes back only when the config has an entry with no comma or with a comma first.
        if (intervals == null) {
            return null;
        }

        Pair<Integer, String> minInterval = null;
        Pair<Integer, String> maxInterval = null;

        // HashMap order is unspecified, so if intervals overlap, which label wins depends on
        // iteration order.
        for (Map.Entry<Pair<Integer, Integer>, String> interval : intervals.entrySet()) {
            int min = interval.getKey().first;
            int max = interval.getKey().second;

            if (min <= daysSinceRegister && max >= daysSinceRegister) {
                return interval.getValue();
            }
            // The loop also remembers the lowest minimum and the highest maximum, with "<" or ">"
            // put in front of their labels, for days outside every interval.
            if (minInterval == null || min < minInterval.first) {
                minInterval = new Pair<>(min, "<" + interval.getValue());
            }
            if (maxInterval == null || max > maxInterval.first) {
                maxInterval = new Pair<>(max, ">" + interval.getValue());
            }
        }
        // With intervals 0-6 "new" and 7-30 "month", 45 days matches neither: the lowest minimum
        // is 0 and the highest maximum is 30, so ">month" is returned.
        if (minInterval != null && daysSinceRegister < minInterval.first) {
            return minInterval.second;
        }
        if (maxInterval != null && daysSinceRegister > maxInterval.first) {
            return maxInterval.second;
        }
        // Reached for an empty config, or when the day count falls in a gap between intervals,
        // such as 10 with intervals 0-6 and 20-30.
        return null;
    }

    /**
     * Parses "min-max,label" or "day,label" entries separated by ';'. For example,
     * "0-6,new;100,old" maps (0,6) to "new" and (100,100) to "old".
     */
    private static Map<Pair<Integer, Integer>, String> convertProfileAgaHisto(String valueToConvert) {
        StringTokenizer tokenizer = new StringTokenizer(valueToConvert.trim(), ";");
        Map<Pair<Integer, Integer>, String> result = new HashMap<>();
        while (tokenizer.hasMoreTokens()) {
            String item = tokenizer.nextToken().trim();
            int name_pos = item.indexOf(',');
            // One bad entry throws away the entire map rather than skipping that entry.
            if (name_pos <= 0) {
                result = null;
                break;
            }
            String key = item.substring(0, name_pos);
            String value = item.substring(name_pos + 1);

            int interval_pos = key.indexOf('-');
            // A key like "-5" has '-' at position 0, so it is read as the single day -5. A bound
            // that is not a number throws NumberFormatException.
            if (interval_pos > 0) {
                Integer min = Integer.valueOf(key.substring(0, interval_pos));
                Integer max = Integer.valueOf(key.substring(interval_pos + 1));
                result.put(new Pair<>(min, max), value);
            } else {
                Integer border = Integer.valueOf(key);
                result.put(new Pair<>(border, border), value);
            }
        }
        return result;
    }
}
