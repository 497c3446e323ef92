/*
 * Wraps the stickers_grid layout, whose root is itself a RecyclerView, so grid and getRoot()
 * return the same view. Callers either inflate the layout here, which then binds it, or pass an
 * already inflated view to bind.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import drug.vokrug.uikit.R;

public final class StickersGridBinding implements ViewBinding {
    /**
     * The root view; it is the same object as grid.
     */
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView grid;

    private StickersGridBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView grid) {
        this.rootView = rootView;
        this.grid = grid;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static StickersGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickersGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params for parent, while
        // the add below happens only on request; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.stickers_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickersGridBinding bind(@NonNull View rootView) {
        // An explicit check, so a null argument fails here with the parameter name instead of at
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No lookup is needed because the root is the grid; a root of another type throws
        // ClassCastException.
        RecyclerView grid = (RecyclerView) rootView;

        return new StickersGridBinding((RecyclerView) rootView, grid);
    }
}
