/*
 * Concrete saved state that hands all seven values, in the same order, to BaseSavedState without
 * change or checks.
 */
package app.parcel;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class SavedState extends BaseSavedState {
    public SavedState(int i, String str, String str2, Bundle bundle, ArrayList arrayList, LinkedHashMap linkedHashMap, int i2) {
        super(i, str, str2, bundle, arrayList, linkedHashMap, i2);
    }
}
