/*
 * Holds JSON-configured localization A/B experiments and picks a text variant per user, falling
 * back to the normal localized string. For an experiment, getValue checks that the experiment
 * exists, that its language matches the current localization, and that a current user exists. It
 * then assigns the user to a group by id. trackStats reports which group and key a shown value
 * came from, so callers read values first and later pass them back for tracking.
 */
package drug.vokrug.system.config;

import androidx.annotation.NonNull;

import drug.vokrug.L10n;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.stats.Statistics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class L10nExperiment implements IJsonConfig {

    public static class TestValue {
        public final String text;
        public final int group;
        final String experimentName;
        public final String groupKey;

        public TestValue(String text, int group, String experimentName, String groupKey) {
            this.text = text;
            this.group = group;
            this.experimentName = experimentName;
            this.groupKey = groupKey;
        }
    }

    public static void trackStats(TestValue[] array, String suffix) {
        // Only the first element is reported, so an empty array throws an index exception.
        trackStats(array[0], suffix);
    }
    @NonNull
    public TestValue def(String key, String experimentName) {
        TestValue defValue;
        String defaultValue = L10n.localize(key);
        // Fallback values always carry group 0 and the group key "default".
        defValue = new TestValue(defaultValue, 0, experimentName, "default");
        return defValue;
    }

    public TestValue getValue(String experimentName, String key) {
        Experiment exp = experiments.get(experimentName);
        if (exp == null) {
            return def(key, experimentName);
        }
        if (!L10n.getLocalization().getLanguage().equals(exp.lang)) {
            return def(key, experimentName);
        }
        UserInfo user = Components.getUserStorageComponent().getCurrentUser();
        if (user == null) {
            return def(key, experimentName);
        }
        // testingValues is a LinkedHashMap, so the group order, and therefore each user's group
        // index, follows the config's insertion order.
        ArrayList<String> list = new ArrayList<>(exp.testingValues.keySet());
        // The group index is the user id modulo the group count, e.g. id 7 with groups [a, b, c]
        // gives 7 % 3 = 1, group "b".
        int userGroup = (int) (user.getId() % list.size());
        String group = list.get(userGroup);
        String testValue = exp.testingValues.get(group).get(key);
        if (testValue != null) {
            return new TestValue(testValue, userGroup, experimentName, group);
        } else {
            return def(key, experimentName);
        }
    }

    public TestValue[] getValues(String experimentName, String... keys) {
        TestValue[] result = new TestValue[keys.length];
        for (int i = 0; i < result.length; i++) {
            String key = keys[i];
            result[i] = getValue(experimentName, key);
        }
        return result;
    }

    public static void trackStats(TestValue value, String suffix) {
        // The event name joins the experiment name, group key and suffix with dots, e.g.
        // "l10nExperiment.exp.default.shown".
        Statistics.systemAction("l10nExperiment." + value.experimentName + "." + value.groupKey + "." + suffix);
    }

    public Map<String, Experiment> experiments;

    public static class Experiment {
        public LinkedHashMap<String, Map<String, String>> testingValues;
        public String lang;
    }

    @Override
    public boolean validate() {
        return true;
    }
}
