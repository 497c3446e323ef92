/*
 * Lazily produces a value chosen by mode. Mode 0 returns the classifier of the first entry, read
 * as a KType. Any other mode returns a view of a string list with empty entries trimmed from its
 * ends.
 */
package app.annotations;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;

import kotlin.reflect.KType;

public final class ArgumentSupplier implements kotlin.jvm.functions.Function0 {
    public final ArrayList items;
    public final int mode;

    public ArgumentSupplier(ArrayList arrayList, int i) {
        this.mode = i;
        this.items = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ((KType)this.items.get(0)).getClassifier();
            default:
                // For example ["", "a", ""] gives subList(1, 2), which is ["a"], while a lone [""]
                // gives subList(0, 0), an empty view.
                ArrayList arrayList = this.items;
                // leaves out an empty first entry (when more follow) and an empty last entry
                return arrayList.isEmpty() ? EmptyList.INSTANCE : arrayList.subList(((CharSequence)CollectionsKt.first(arrayList)).length() == 0 && arrayList.size() > 1 ? 1 : 0, ((CharSequence)CollectionsKt.last(arrayList)).length() == 0 ? CollectionsKt.lastIndex(arrayList) : CollectionsKt.lastIndex(arrayList) + 1);
        }
    }
}
