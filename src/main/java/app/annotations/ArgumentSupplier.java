package app.annotations;

import lists.CollectionHelpers;
import lists.EmptyItems;
import lists.ListIndices;

import java.util.ArrayList;

import kotlin.reflect.KType;

public final class ArgumentSupplier implements functions.VoidAction {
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
                // Entries must be CharSequence. For ["", "a", ""] the result is ["a"]; for [""]
                // the single empty entry is dropped too, giving an empty view backed by the list.
                ArrayList arrayList = this.items;
                // leaves out an empty first entry (when more follow) and an empty last entry
                return arrayList.isEmpty() ? EmptyItems.INSTANCE : arrayList.subList(((CharSequence)CollectionHelpers.first(arrayList)).length() == 0 && arrayList.size() > 1 ? 1 : 0, ((CharSequence)CollectionHelpers.last(arrayList)).length() == 0 ? ListIndices.lastIndex(arrayList) : ListIndices.lastIndex(arrayList) + 1);
        }
    }
}
