/*
 * Spinner adapter that lists marital status codes for the search filter and is rebuilt whenever
 * the chosen sex changes. Items are integer codes: -1 is an "any status" entry kept first, and the
 * rest come from the status map for the current sex. Each item is shown capitalized, with wording
 * picked by the current sex.
 */
package drug.vokrug.activity.material.main.search.params;

import android.content.Context;

import drug.vokrug.L10n;
import drug.vokrug.StringUtils;
import drug.vokrug.UserInfoResources;
import drug.vokrug.activity.material.main.SpinnerAdapter;
import drug.vokrug.activity.material.main.search.cmd.SearchSex;

import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Set;

public class MaritalStatusAdapter extends SpinnerAdapter<Integer> {

    private SearchSex sex;

    public MaritalStatusAdapter(Context context) {
        super(context, new LinkedList<Integer>());
        sex = SearchSex.MALE;
        setNewSex(sex);
    }

    @Override
    public String getStringForPosition(int position) {
        // -1 is the leading entry added by setNewSex. Other codes are looked up with a second
        // argument that is true only for MALE, so FEMALE and ANY both pass false.
        int index = getItem(position).intValue();
        return StringUtils.capitalize(index == -1 ?
                L10n.localize("search_any_marital_status") : UserInfoResources.getMaritalStatus(index, sex == SearchSex.MALE));
    }

    public void setNewSex(SearchSex newSex) {
        sex = newSex;
        clear();
        final Set<Integer> maritalStatusEntries = new LinkedHashSet<>();
        if (sex == SearchSex.ANY) {
            //any
            maritalStatusEntries.addAll(UserInfoResources.getMaritalStatusMap(false).keySet());
            // For ANY, only codes present in both the false and the true map are kept, so every
            // listed status exists in both variants.
            maritalStatusEntries.retainAll(UserInfoResources.getMaritalStatusMap(true).keySet());
        } else {
            //male or female
            maritalStatusEntries.addAll(UserInfoResources.getMaritalStatusMap(sex == SearchSex.MALE).keySet());
        }
        // Code 0 is never offered. -1 is added before the loop so the "any" entry always sits at
        // position 0, followed by the remaining codes in map order without duplicates.
        maritalStatusEntries.remove(0);
        add(-1);
        for (Integer status : maritalStatusEntries) {
            add(status);
        }
    }

}
