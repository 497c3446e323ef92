/*
 * Loads emoticon images and their text codes from app assets once, at construction, keeps a usage
 * rating per emoticon in shared preferences, and turns text into spans that draw those images. The
 * constructor reads order.txt and decodes two bitmaps per entry at file names chosen by screen
 * density. It then builds two character tries: one from the loaded codes and one from a fixed set
 * of system codes mapped to drawable resources. getSmilesPositions scans a message left to right,
 * and findSmile walks a trie to the longest code that starts at each position. parseSmiles(String)
 * turns those positions into SmileSpan objects.
 */
package drug.vokrug.emoticon;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;

import drug.vokrug.R;
import drug.vokrug.uikit.widget.smilespan.SmileSpan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SmilesComponent implements ISmilesComponent {

    /**
     * The "*bubble*" system code followed by one space.
     */
    public static final String SYS_SMILE_BUBBLE = "*bubble* ";

    private static final String SMILEFILES = "smilefiles/";

    /**
     * Picks the asset file names for both bitmap sizes through getTextFileName and
     * getChoiceFileName.
     */
    private final int densityDpi;

    private final Context context;
    /**
     * Holds one int per emoticon under the key "smile_<serverId>"; a missing key reads as 0.
     */
    private final SharedPreferences ratingPreferences;
    /**
     * Keeps the order of order.txt without the lines ending in "hidden"; each Smile's sequential
     * id equals its index here.
     */
    private final List<Smile> allSmiles;
    private final Map<Character, SmilesComponent.Node> smilesTree;
    private final Map<Character, SmilesComponent.Node> systemSmilesTree;
    /**
     * Pixel height passed to every Smile, for both loaded and system emoticons.
     */
    private final int expectedHeight;

    @Inject
    public SmilesComponent(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        densityDpi = displayMetrics.densityDpi;
        ratingPreferences = context.getSharedPreferences("smiles_rating", Activity.MODE_PRIVATE);
        this.context = context;
        expectedHeight = context.getResources().getDimensionPixelSize(R.dimen.small_smile_height);
        // A missing or unreadable asset surfaces as an IOException and aborts construction as an
        // unchecked RuntimeException.
        List<Smile> parsedSmiles = null;
        try {
            parsedSmiles = parseSmiles();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        allSmiles = Collections.unmodifiableList(parsedSmiles);
        // parseSmiles must run before buildSmilesTree, which reads its list; only the root maps
        // are wrapped as unmodifiable, and the child maps stay private inside Node.
        systemSmilesTree = Collections.unmodifiableMap(buildSysSmilesTree(context));
        smilesTree = Collections.unmodifiableMap(buildSmilesTree(parsedSmiles));
    }

    @Override
    public CharSequence parseSmiles(String text) {
        // The side padding is read from resources on every call.
        return parseSmiles(text, context.getResources().getDimensionPixelSize(R.dimen.smile_side_padding));
    }

    private CharSequence parseSmiles(String text, int smilePaddingSide) {
        Spannable spannable = new SpannableString(text);

        // Both tries are searched; EXCLUSIVE_EXCLUSIVE spans do not grow when text is inserted at
        // their edges.
        List<SmilePosition> smiles = getSmilesPositions(spannable.toString(), true, true);
        for (SmilePosition pos : smiles) {
            SmileSpan span = new SmileSpan(pos.getSmile().getSmileDrawable(), smilePaddingSide, pos.getCode());
            spannable.setSpan(span, pos.getStart(), pos.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    private List<Smile> parseSmiles() throws IOException {
        String textFileName = getTextFileName(densityDpi);
        String choiceFileName = getChoiceFileName(densityDpi);
        AssetManager assets = context.getAssets();
        List<Smile> result = new ArrayList<>();
        int id = 0;
        // Each line reads "<serverId> <code> <code> ..."; the first word must parse as a long.
        InputStream is = assets.open(SMILEFILES + "order.txt");
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String line;
        while ((line = br.readLine()) != null) {
            line = line.trim();
            if (line.endsWith("hidden")) {
                continue;
            }
            // Splitting on single spaces turns runs of spaces into empty words, which the length
            // check below drops.
            String[] words = line.split(" ");
            long serverId = Long.parseLong(words[0]);
            List<String> codes = new ArrayList<>();
            for (int i = 1; i < words.length; i++) {
                String code = words[i].trim();
                if (code.length() != 0) {
                    codes.add(code);
                }
            }
            // Each emoticon gets a text-sized and a choice-sized bitmap, both from the same
            // per-server-id folder.
            Bitmap smileDrawable = getSmile(textFileName, assets, serverId);
            Bitmap choiceDrawable = getSmile(choiceFileName, assets, serverId);
            Smile smile = new Smile(context.getResources(), serverId, smileDrawable, choiceDrawable, expectedHeight, id++, getSmileRating(serverId), codes);
            result.add(smile);
        }
        is.close();
        return result;
    }

    private Bitmap getSmile(String smileFileName, AssetManager assets, long serverId) throws IOException {
        smileFileName += ".png";
        // For serverId 12 and name "smile6" this opens "smilefiles/12/smile6.png";
        // BitmapFactory.decodeStream returns null for data it cannot decode.
        InputStream tis = assets.open(SMILEFILES + serverId + "/" + smileFileName);
        Bitmap result = BitmapFactory.decodeStream(tis);
        tis.close();
        return result;
    }

    private int getSmileRating(long id) {
        return ratingPreferences.getInt(ratingKey(id), 0);
    }

    @Override
    public void increaseRating(Smile smile) {
        // Smile.increaseRating returns the new value, and apply() persists it in the background so
        // the call does not block.
        int rating = smile.increaseRating();
        ratingPreferences.edit().putInt(ratingKey(smile.getId()), rating).apply();
    }

    private String ratingKey(long id) {
        return "smile_" + id;
    }

    /**
     * System emoticons get server id -1, id -1, rating 0 and an empty code list, so
     * getRecentSmiles and getSmileByCode never return them. "*coin*" and "*COIN_PURCHASED*" share
     * one drawable resource but are decoded separately.
     */
    private Map<Character, SmilesComponent.Node> buildSysSmilesTree(Context context) {
        Map<String, Integer> sysSmiles = new HashMap<>();
        sysSmiles.put("*vote+*", R.drawable.ic_smile_vote_up);
        sysSmiles.put("*vote-*", R.drawable.ic_smile_vote_down);
        sysSmiles.put("*present*", R.drawable.ic_smile_present);
        sysSmiles.put("*coin*", R.drawable.ic_smile_coin);
        sysSmiles.put("*COIN_PURCHASED*", R.drawable.ic_smile_coin);
        sysSmiles.put("*photo*", R.drawable.ic_smile_photo);
        sysSmiles.put("*audio*", R.drawable.ic_smile_audio);
        sysSmiles.put("*video*", R.drawable.ic_smile_video);
        sysSmiles.put("*bubble*", R.drawable.ic_smile_birthday);
        Map<Character, SmilesComponent.Node> tree = new HashMap<>();
        for (Map.Entry<String, Integer> entry : sysSmiles.entrySet()) {
            Resources r = context.getResources();
            Bitmap drawable = BitmapFactory.decodeResource(r, entry.getValue());
            Smile s = new Smile(r, -1, drawable, drawable, expectedHeight, -1, 0, new ArrayList<>());
            String str = entry.getKey();
            // For "*coin*": '*' goes in the root map, then 'c', 'o', 'i' and 'n' are descended,
            // and the closing '*' child becomes the terminal with length 6.
            Node t = getNode(tree, str.charAt(0));
            for (int i = 1; i < str.length() - 1; i++) {
                char c = str.charAt(i);
                t = getNode(t.children, c);
            }
            char c = str.charAt(str.length() - 1);
            Node terminal = getNode(t.children, c);
            terminal.smile = s;
            terminal.length = str.length();
        }
        return tree;
    }

    /**
     * Returns the child for c, creating and storing an empty node first if there is none.
     */
    private static Node getNode(Map<Character, Node> map, char c) {
        Node n = map.get(c);
        if (n == null) {
            n = new Node();
            map.put(c, n);
        }
        return n;
    }

    /**
     * When two emoticons list the same code, the later one in the list overwrites the terminal
     * node and wins.
     */
    private static Map<Character, Node> buildSmilesTree(List<Smile> smiles) {
        Map<Character, Node> tree = new HashMap<>();
        for (Smile s : smiles) {
            for (String actualCode : s.getCodes()) {
                Node t = getNode(tree, actualCode.charAt(0));
                for (int i = 1; i < actualCode.length() - 1; i++) {
                    char c = actualCode.charAt(i);
                    t = getNode(t.children, c);
                }
                char c = actualCode.charAt(actualCode.length() - 1);
                Node terminal = getNode(t.children, c);
                terminal.smile = s;
                terminal.length = actualCode.length();
            }
        }
        return tree;
    }

    /*
    Returns list of unique smiles
     */
    @Override
    public List<Smile> getUniqueSmiles() {
        // Returns the shared unmodifiable list built in the constructor, not a copy.
        return allSmiles;
    }

    /*
    @param message Text
    */
    @Override
    public List<SmilePosition> getSmilesPositions(String message, boolean aliveSmiles, boolean systemSmiles) {
        // With both flags false, the result is an immutable empty list.
        if (!aliveSmiles && !systemSmiles) {
            return Collections.emptyList();
        }
        // The loaded-code trie is tried before the system trie, and the first trie that matches at
        // a position wins, even if the other would match a longer code.
        List<Map<Character, SmilesComponent.Node>> trees = new ArrayList<>();
        if (aliveSmiles) {
            trees.add(smilesTree);
        }
        if (systemSmiles) {
            trees.add(systemSmilesTree);
        }

        List<SmilePosition> pos = new ArrayList<>();
        // For "a*coin*b" with system smiles on, the match is found at i=1 with length 6, giving
        // span 1..7; i becomes 6 and the loop increment moves it to 7.
        for (int i = 0; i < message.length(); i++) {
            for (Map<Character, Node> tree : trees) {
                Node n = tree.get(message.charAt(i));
                if (n == null) {
                    continue;
                }
                Node nodeWithSmile = findSmile(message, i + 1, n, null);
                if (nodeWithSmile != null && nodeWithSmile.smile != null) {
                    pos.add(new SmilePosition(i, i + nodeWithSmile.length,
                            nodeWithSmile.smile, message.substring(i, i + nodeWithSmile.length)));
                    // Jumping past the matched code keeps matches from overlapping.
                    i += nodeWithSmile.length - 1; // skip the matched smile code
                    break;
                }
            }
        }
        return pos;
    }

    /*
    @param message
    @param cur - current position in string
    @param rootNode - node from which we should search
    @param possibleAnswer - node that could contain smile
     */
    private static Node findSmile(String message, int cur, Node rootNode, Node possibleAnswer) {
        // possibleAnswer is replaced at each terminal node reached, so the deepest terminal along
        // the path wins. With codes ":)" and ":))", the text ":))" gives ":))", while ":)x" falls
        // back to ":)". Recursion depth is bounded by the length of the longest code.
        if (rootNode.isSmile()) {
            possibleAnswer = rootNode;
        }
        if (cur >= message.length()) {
            return possibleAnswer;
        }
        Node nextNode = rootNode.children.get(message.charAt(cur));
        if (nextNode == null) {
            return possibleAnswer;
        }

        // searching smile with greatest length
        return findSmile(message, cur + 1, nextNode, possibleAnswer);
    }

    /*
    Recent smiles contain only rated smiles.
     */
    @Override
    public List<Smile> getRecentSmiles() {

        // Only emoticons used at least once, with rating above 0, are kept; the order then comes
        // from IRated's comparator.
        List<Smile> result = new ArrayList<>();

        for (Smile s : allSmiles) {
            if (s.getRating() > 0) {
                result.add(s);
            }
        }
        Collections.sort(result, IRated.Companion.getCOMPARATOR());
        return result;
    }
    
    @Override
    public Smile getSmileByCode(String code) {
        // Linear scan in order.txt order; the first emoticon whose codes contain the exact string
        // is returned, or null if none does.
        for (Smile s : allSmiles) {
            if (s.getCodes().contains(code)) {
                return s;
            }
        }
        return null;
    }

    /**
     * method to determine the image file of a smile (by server id)
     * with a size fitting the density
     *
     * @param densityDpi
     * @return file name (without extension) in the smile's assets dir
     */
    @Override
    public String getChoiceFileName(int densityDpi) {
        // The initial 4 is overwritten in every branch; for example 240 dpi gives "smile6", 320
        // gives "smile7" and 400 gives "smile8".
        int res = 4;
        if (densityDpi <= 120) {
            // ldpi  
            res = 4;
        } else if (densityDpi <= 160) {
            // mdpi
            res = 4;
        } else if (densityDpi <= 240) {
            // hdpi
            res = 6;
        } else if (densityDpi <= 320) {
            // xhdpi            
            res = 7;
        } else if (densityDpi <= 480) {
            // как для XXHDPI    
            res = 8;
        } else {
            // xxhdpi
            res = 8;
        }

        return "smile" + res;
    }

    /**
     * method to determine the image file of a smile (by server id)
     * with a size fitting the density
     *
     * @param densityDpi
     * @return file name (without extension) in the smile's assets dir
     */
    @Override
    public String getTextFileName(int densityDpi) {
        // Uses the same density buckets as the choice size but different numbers; for example 120
        // dpi gives "smile9", 160 gives "smile3" and 320 gives "smile6".
        int res = 8;
        if (densityDpi <= 120) {
            // ldpi  
            res = 9;
        } else if (densityDpi <= 160) {
            // mdpi
            res = 3;
        } else if (densityDpi <= 240) {
            // hdpi
            res = 5;
        } else if (densityDpi <= 320) {
            //xhdpi            
            res = 6;
        } else if (densityDpi <= 480) {
            // как для XXHDPI    
            res = 8;
        } else {
            // xxhdpi
            res = 8;
        }

        return "smile" + res;
    }

    /**
     * Trie node: a non-null smile marks the end of a code, and length is that code's full
     * character count, counted from the root character.
     */
    private static class Node {
        final HashMap<Character, Node> children = new HashMap<>();
        volatile Smile smile;
        int length;

        boolean isSmile() {
            return smile != null;
        }
    }
}
