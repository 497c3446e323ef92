/*
 * Stores string and int values in a named SharedPreferences file chosen by ChooseStorage, which
 * must run before the other methods because preferences starts as null. Writes collect in one
 * lazily created editor and reach the store only when Save or ClearAll applies it. Get reads the
 * store, so it does not see Set or Remove calls that have not been saved.
 */
package core.services;

import android.content.Context;
import android.content.SharedPreferences;

import core.AndroidNativeObject;
import core.Platform;

import org.jetbrains.annotations.Nullable;

public class AndroidPrefsService extends AndroidNativeObject {
    /**
     * Holds the pending batch of edits. It is null when nothing is waiting and is reset after each
     * apply.
     */
    @Nullable
    private SharedPreferences.Editor editor;

    private SharedPreferences preferences;

    public String Get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void Set(String key, String value) {
        getEditor().putString(key, value);
    }

    public int Get(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void Set(String key, int value) {
        getEditor().putInt(key, value);
    }

    public AndroidPrefsService(int handle) {
        super(handle);
    }

    private void applyEditor() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    private SharedPreferences.Editor getEditor() {
        if(editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public void ChooseStorage(String name) {
        preferences = Platform.activity().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
    
    public void ClearAll() {
        // Within one editor, clear runs before any puts, so Set calls made before ClearAll still
        // remain after the save.
        getEditor().clear();
        Save();
    }

    public boolean Contains(String name) {
        return preferences.contains(name);
    }

    public void Remove(String name) {
        getEditor().remove(name);
    }

    public void Save() {
        applyEditor();
    }
}
