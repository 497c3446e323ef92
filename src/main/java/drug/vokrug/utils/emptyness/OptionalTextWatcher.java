package drug.vokrug.utils.emptyness;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Every callback is a no-op, so a subclass overrides only the text events it needs.
 */
public class OptionalTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        /* nothing */
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        /* nothing */
    }

    /**
     * Editing s here calls every watcher again, this one included.
     */
    @Override
    public void afterTextChanged(Editable s) {
        /* nothing */
    }
}
