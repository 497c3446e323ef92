/*
 * Suggests stickers for typed text from a dictionary in the sticker-hint config. init reads male
 * and female sticker id lists and a set of phrase groups, binding each lowercased phrase to its
 * sticker ids. find matches every phrase as a substring of the lowercased text, drops stickers
 * reserved for another gender and looks up the remaining ids through StickersProvider. destroy
 * clears all three collections.
 */
package drug.vokrug.utils.sticker;

import drug.vokrug.annotations.UserScope;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.utils.crash.CrashCollector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@UserScope
public class StickerHints extends CoreComponent {
    private final static String MALE_KEY = "male";
    private final static String FEMALE_KEY = "female";
    private final static String SET_KEY = "set";

    /**
     * Maps each lowercased phrase to its sticker ids, with no id repeated for a phrase.
     */
    private final Map<String, List<Long>> phrases = new HashMap<String, List<Long>>();
    private final List<Long> maleStickers = new ArrayList<Long>();
    private final List<Long> femaleStickers = new ArrayList<Long>();

    @Inject
    public StickerHints() {
        init();
    }

    private void init() {
        JSONObject json = Config.STICKER_HINT_DICTIONARY.getJsonObject();
        // Without the config, the hints stay empty and the problem is logged as an exception.
        if (json == null) {
            CrashCollector.logException(new IllegalStateException("cant parse sticker hints config"));
            return;
        }
        // A JSONException stops parsing and keeps whatever was bound before it.
        try {
        	fillGenderSpecificStickersList(maleStickers, json.getJSONArray(MALE_KEY));
            fillGenderSpecificStickersList(femaleStickers, json.getJSONArray(FEMALE_KEY));
            JSONArray array = json.getJSONArray(SET_KEY);
            for (int k = 0; k < array.length(); k++) {
                // Each entry is a pair: an array of phrases and an array of sticker ids. Every
                // phrase in it is bound to every id.
                JSONArray dic = array.getJSONArray(k);
                JSONArray phraseArray = dic.getJSONArray(0);
                JSONArray stickerArray = dic.getJSONArray(1);

                for (int i = 0; i < phraseArray.length(); i++) {
                    String phrase = phraseArray.getString(i);

                    for (int j = 0; j < stickerArray.length(); j++) {
                        long stickerId = stickerArray.getLong(j);

                        bind(phrases, phrase, stickerId);
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    private static void fillGenderSpecificStickersList(List<Long> list, JSONArray genderSpecificStickerIdsArray) throws JSONException {
        for (int i = 0; i < genderSpecificStickerIdsArray.length(); i++) {
            list.add(genderSpecificStickerIdsArray.getLong(i));
        }
    }

    private static void bind(Map<String, List<Long>> dictionary, String key, long value) {
        // Keys are lowercased so that find can compare them against lowercased text.
        key = key.toLowerCase();
        List<Long> stickers = dictionary.get(key);
        if (stickers == null) {
            stickers = new ArrayList<Long>();
            dictionary.put(key, stickers);
        }
        // Keeps each id once per phrase, even when several groups list it.
        if (!stickers.contains(value)) {
            stickers.add(value);
        }
    }

    public ArrayList<Sticker> find(CharSequence text, String gander) {
        ArrayList<Sticker> result = new ArrayList<Sticker>();
        String lowerText = text.toString().toLowerCase();
        // The order of the result follows HashMap iteration, so it is not defined.
        for (String phrase : phrases.keySet()) {
            if (lowerText.contains(phrase)) {
                List<Long> stickerIds = phrases.get(phrase);
                for (long id : stickerIds) {
                    // Ids on the male list are kept only for gender "m", and ids on the female
                    // list only for "f". An id on both lists is never returned.
                    if ((maleStickers.contains(id) && !"m".equals(gander))
                            || (femaleStickers.contains(id) && !"f".equals(gander))) {
                        continue;
                    }
                    // Ids the provider doesn't know are skipped, and a sticker matched by several
                    // phrases is added once. For example, "Hi there" with gender "m", where "hi"
                    // maps to 5 and 7 and 7 is on the female list, yields only sticker 5.
                    Sticker sticker = StickersProvider.getInstance().getSticker(id);
                    if (sticker != null && !result.contains(sticker)) {
                        result.add(sticker);
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void destroy() {
    	phrases.clear();
    	maleStickers.clear();
    	femaleStickers.clear();
    }
}
