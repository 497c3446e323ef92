/*
 * Holds the live message templates, grouped into categories, in an in-memory list guarded by one
 * lock. The constructor fills that list from JSON cached in SharedPreferences. loadTemplates later
 * fetches fresh categories through LiveTemplateChunkHelper, replaces the list and rewrites the
 * cache. Gson, with LiveTemplateParameterAdapter, turns the list into JSON and back. Readers get a
 * copy, a flattened read-only list or the shared category object.
 */
package drug.vokrug.activity.mian.wall.photowall.select;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplateCategory;
import drug.vokrug.activity.mian.wall.photowall.select.chunk.LiveTemplateChunkHelper;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.broadcast.LiveTemplate;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.system.command.chunk.ChunkHelper;
import drug.vokrug.system.component.CoreComponent;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@UserScope
public class HardcodedMessages extends CoreComponent {

    public static final long CATEGORY_POPULAR = 0L;
    /**
     * Name of the preferences file; under a different name the file starts empty, so templates
     * cached earlier would not be found.
     */
    public static final String HARDCODED_MESSAGES_CACHE = "HardcodedMessages3";
    public static final String CACHE_TEMPLATES = "CACHE_TEMPLATES";
    public static final String RESULT_MSG = "msg";

    public final Context ctx;
    /**
     * Replaced as a whole by saveToMemory and read only while holding templatesLock.
     */
    private final List<LiveTemplateCategory> templates = new ArrayList<>();
    private final Object templatesLock = new Object();
    private final SerializationHolder serialization = new SerializationHolder();
    private final SharedPreferences diskStorage;

    public HardcodedMessages(Context context) {
        this.ctx = context;
        diskStorage = context.getSharedPreferences(HARDCODED_MESSAGES_CACHE, Context.MODE_PRIVATE);
        // Reads the cache synchronously, so the getters have data before any fetch completes.
        loadFromDisk();
    }

    private void cacheToDisk(final List<LiveTemplateCategory> templates) {
        try {
            final String json = serialization.serialize(templates);
            // commit writes to disk synchronously on the calling thread.
            diskStorage.edit().putString(CACHE_TEMPLATES, json).commit();
        } catch (IOException e) {
            CrashCollector.logException(e);
        }
    }

    private void loadFromDisk() {
        final String json = diskStorage.getString(CACHE_TEMPLATES, null);
        // There is no cached string on first use, so the list stays empty until loadTemplates
        // delivers.
        if (json != null) {
            try {
                final List<LiveTemplateCategory> lst = serialization.deserialize(json);
                saveToMemory(lst);
            } catch (IOException e) {
                CrashCollector.logException(e);
            }
        }
    }

    private void saveToMemory(List<LiveTemplateCategory> templates) {
        // Clearing and refilling happen under one lock, so readers never see a half-replaced list.
        synchronized (templatesLock) {
            this.templates.clear();
            this.templates.addAll(templates);
        }
    }

    /**
     * Linear scan that returns the stored object itself, not a copy, or null when no category has
     * that id, as before any load.
     */
    public LiveTemplateCategory getCategory(long categoryId) {
        synchronized (templatesLock) {
            for (LiveTemplateCategory category : templates) {
                if (category.categoryId == categoryId) {
                    return category;
                }
            }
        }
        return null;
    }

    public List<LiveTemplate> getMessages() {
        // Concatenates templates in category order: categories holding [t1, t2] and [t3] give [t1,
        // t2, t3].
        List<LiveTemplate> templates = new ArrayList<>();
        synchronized (templatesLock) {
            for (LiveTemplateCategory category : this.templates) {
                templates.addAll(category.templates);
            }
        }
        return Collections.unmodifiableList(templates);
    }

    public void loadTemplates() {
        final LiveTemplateChunkHelper helper = new LiveTemplateChunkHelper();
        helper.get(new ChunkHelper.Callback<LiveTemplateCategory>() {
            @Override
            public void loaded(List<LiveTemplateCategory> categories) {
                // Memory is updated before the cache, so readers see the new data even if writing
                // the JSON fails.
                saveToMemory(categories);
                cacheToDisk(categories);
            }
        });
    }

    public static class SerializationHolder {
        /**
         * The TypeToken subclass keeps the generic element type that Gson needs to rebuild
         * LiveTemplateCategory objects.
         */
        public final Type listType = new TypeToken<List<LiveTemplateCategory>>() {
        }.getType();
        public final Gson gson = new GsonBuilder()
                .registerTypeAdapter(LiveTemplate.Param.class, new LiveTemplateParameterAdapter())
                .create();

        String serialize(List<LiveTemplateCategory> templates) throws IOException {
            return gson.toJson(templates);
        }

        List<LiveTemplateCategory> deserialize(String json) throws IOException {
            return gson.fromJson(json, listType);
        }
    }

    public List<LiveTemplateCategory> getTemplates() {
        synchronized (templatesLock) {
            return new ArrayList<>(templates);
        }
    }

}
