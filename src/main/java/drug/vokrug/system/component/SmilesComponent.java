/*
 * Loads the smile images from assets at construction, choosing files by screen density, and keeps
 * per-smile usage ratings in a private SharedPreferences file. Regular smile codes and a fixed set
 * of system codes go into two character tries. getSmilesPositions scans text left to right, takes
 * the longest code at each position and skips past it. parseSmiles turns those matches into
 * SmileSpans. The smile list and tries are built once and wrapped unmodifiable, so ratings are
 * what changes afterwards.
 */
package drug.vokrug.system.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;

import drug.vokrug.R;
import drug.vokrug.annotations.ApplicationScope;
import drug.vokrug.utils.smile.IRated;
import drug.vokrug.utils.smile.Smile;
import drug.vokrug.widget.SmileSpan;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@ApplicationScope
public class SmilesComponent {

	private static final String SMILEFILES = "smilefiles/";
	public static final String SYS_SMILE_BUBBLE = "*bubble* ";

	/**
	 * Trie node keyed by next character. Smile and length are set only on a node that ends a code,
	 * where length is that code's character count.
	 */
	private static class Node {
		final HashMap<Character, Node> children = new HashMap<Character, Node>();
		int length;
		volatile Smile smile;
		
		boolean isSmile() {
			return smile != null;
		}
	}

	@NotNull
	private final List<Smile> allSmiles;
	private final Map<Character, Node> systemSmilesTree;
	private final Map<Character, Node> smilesTree;
	private final SharedPreferences ratingPreferences;
	private final Context context;
	private final int densityDpi;
	private final int expectedHeight;

	@Inject
	public SmilesComponent(Context ctx) {
		DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();
		densityDpi = metrics.densityDpi;
		ratingPreferences = ctx.getSharedPreferences("smiles_rating", Context.MODE_PRIVATE);
		context = ctx;
		expectedHeight = context.getResources().getDimensionPixelSize(R.dimen.small_smile_height);

		List<Smile> allSmiles;
		// Any asset read failure aborts construction as an unchecked exception.
		try {
			allSmiles = parseSmiles();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		this.allSmiles = Collections.unmodifiableList(allSmiles);
		systemSmilesTree = Collections.unmodifiableMap(buildSysSmilesTree(ctx));
		smilesTree = Collections.unmodifiableMap(buildSmilesTree(allSmiles));
	}
	
	public CharSequence parseSmiles(String text) {
		int side = context.getResources().getDimensionPixelSize(R.dimen.smile_side_padding);
		return parseSmiles(text, side);
	}

	public CharSequence parseSmiles(String text, int side) {
		SpannableString span = new SpannableString(text);
		// Both regular and system smiles are matched, and each match gets a span over exactly its
		// code characters.
		for (SmilePosition smilePosition : getSmilesPositions(span.toString(), true, true)) {
			span.setSpan(new SmileSpan(smilePosition.smile.getSmileDrawable(), side, smilePosition.code), smilePosition.start, smilePosition.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	@NotNull
	private List<Smile> parseSmiles() throws IOException {
		final String textFile = getTextFileName(densityDpi);
		final String choiceFile = getChoiceFileName(densityDpi);
		AssetManager assetManager = context.getAssets();
		List<Smile> smiles = new ArrayList<Smile>();
		
		InputStream orderFile = assetManager.open(SMILEFILES + "order.txt");
		BufferedReader buf = new BufferedReader(new InputStreamReader(orderFile));
		String currentLine;
		int smileNumber = 0;
		// Each line of order.txt holds an id followed by space-separated codes, e.g. "12 :) :-)"
		// gives id 12 with codes [":)", ":-)"]. Lines ending in hidden are skipped and use no
		// position number, so positions stay consecutive.
		while ((currentLine = buf.readLine()) != null) {
			currentLine = currentLine.trim();
			if( currentLine.endsWith("hidden") ) continue;
			String[] tokens = currentLine.split(" ");
			long id = Long.parseLong(tokens[0]);
			List<String> codes = new ArrayList<String>();
			for (int i = 1; i < tokens.length; ++i) {
				String text = tokens[i].trim();
				if (text.length() != 0) {
					codes.add(text);
				}
			}
			// Two images are loaded per smile; at 240 dpi these are smilefiles/12/smile5.png for
			// text and smilefiles/12/smile6.png for choice.
			Bitmap textImage = getSmile(textFile, assetManager, id);
			Bitmap choiceImage = getSmile(choiceFile, assetManager, id);
			// A smile that was never used reads a rating of 0.
			smiles.add(new Smile(id, textImage, choiceImage, expectedHeight, smileNumber++, getSmileRating(id), codes));
		}
		orderFile.close();
		return smiles;
	}

	private Bitmap getSmile(String file, AssetManager assetManager, long id) throws IOException {
		file += ".png";
		InputStream is = assetManager.open(SMILEFILES + id + "/" + file);
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		is.close();
		return bitmap;
	}

	private int getSmileRating(long id) {
		return ratingPreferences.getInt(ratingKey(id), 0);
	}
	
	/**
	 * Smile increments its own counter, and the returned value is written under smile_<id> with
	 * apply, which writes asynchronously.
	 */
	public void increaseRating(Smile smile) {
		int rating = smile.increaseRating();
		ratingPreferences.edit().putInt(ratingKey(smile.getId()), rating).apply();
	}

	@NonNull
	private String ratingKey(long id) {
		return "smile_" + id;
	}

	private Map<Character, Node> buildSysSmilesTree(Context ctx) {
		Map<String,Integer> encodes = new HashMap<String,Integer>();
		encodes.put("*vote+*", R.drawable.smile_vote_up);
		encodes.put("*vote-*", R.drawable.smile_vote_down);
		encodes.put("*present*", R.drawable.smile_present);
		encodes.put("*coin*", R.drawable.smile_coin);
		encodes.put("*COIN*", R.drawable.smile_coin);
		encodes.put("*photo*", R.drawable.smile_photo);
		encodes.put("*audio*", R.drawable.smile_audio);
		encodes.put("*video*", R.drawable.smile_video);
		// Stored without the trailing space, so the bubble code matches as *bubble*.
		encodes.put(SYS_SMILE_BUBBLE.trim(), R.drawable.smile_birthday);
		HashMap<Character, Node> sysSmilesTree = new HashMap<>();
		for (Map.Entry<String, Integer> entry : encodes.entrySet()) {
			Bitmap bitmap = BitmapFactory.decodeResource(ctx.getResources(), entry.getValue());
			// System smiles carry id and position -1, rating 0 and no codes, so they are absent
			// from allSmiles and from getSmileByCode.
			Smile smile = new Smile(-1, bitmap, bitmap, expectedHeight, -1, 0, new ArrayList<String>());
			String code = entry.getKey();
			// The first character goes in the root map and middle characters descend. The last
			// character's node receives the smile and the code length.
			Node node = getNode(sysSmilesTree, code.charAt(0));
			for (int i = 1; i < code.length() - 1; ++i) {
				char c = code.charAt(i);
				node = getNode(node.children, c);
			}
			char c = code.charAt(code.length() - 1);
			node = getNode(node.children, c);
			node.smile = smile;
			node.length = code.length();
		}
		return sysSmilesTree;
	}

	private static Node getNode(Map<Character, Node> nodes, char c) {
		Node node = nodes.get(c);
		if (node == null) {
			node = new Node();
			nodes.put(c, node);
		}
		return node;
	}

	private static Map<Character, Node> buildSmilesTree(List<Smile> allSmiles) {
		HashMap<Character, Node> smilesTree = new HashMap<>();
		for (Smile smile : allSmiles) {
			for (String code : smile.getCodes()) {
				Node node = getNode(smilesTree, code.charAt(0));
				for (int i = 1; i < code.length() - 1; ++i) {
					char c = code.charAt(i);
					node = getNode(node.children, c);
				}
				char c = code.charAt(code.length() - 1);
				node = getNode(node.children, c);
				// When two smiles share a code, the one later in the file overwrites the earlier
				// one.
				node.smile = smile;
				node.length = code.length();
			}
		}
		return smilesTree;
	}
	
	public List<Smile> getUniqueSmiles() {
		return allSmiles;
	}
	
	public List<SmilePosition> getSmilesPositions(String text, boolean smiles, boolean systemSmiles) {
		// With neither tree selected there is nothing to match.
		if (smiles == false && systemSmiles == false) {
			return Collections.emptyList();
		}
		List<Map<Character, Node>> trees = new ArrayList<Map<Character, Node>>();
		if (smiles) {
			trees.add(smilesTree);
		}
		if (systemSmiles) {
			trees.add(systemSmilesTree);
		}
		List<SmilePosition> positions = new ArrayList<SmilePosition>();
		// Trace with codes :) and :-) on "a:-)b": at index 1 the trie walks ':', '-' and ')' to a
		// node of length 3. That records [1,4) and moves i to 3, so the loop resumes at 4.
		for (int i = 0; i < text.length(); ++i) {
			// Regular smiles are tried before system smiles. The first tree with a match wins, and
			// the other tree is tried only when the first finds none.
			for (Map<Character, Node> tree : trees) {
				Node node = tree.get(text.charAt(i));
				if (node != null) {
					// When neither tree yields a smile here, the scan simply moves on by one
					// character.
					node = findSmile(text, i + 1, node, null);
					if (node != null && node.smile != null) {
						positions.add(new SmilePosition(i, i + node.length, node.smile, text.substring(i, i + node.length)));
						i += node.length - 1;
						break;
					}
				}
			}
		}
		return positions;
	}

	// Follows the tree along the text and returns the deepest node that holds a smile.
	private static Node findSmile(String text, int index, Node node, Node lastNonEmpty) {
		// Remembering the deepest smile-ending node passed so far gives the longest match. The
		// walk stops at the end of the text or at a missing child, so recursion depth is at most
		// the longest code length.
		if (node.isSmile()) {
			lastNonEmpty = node;
		}
		if (index >= text.length()) {
			return lastNonEmpty;
		}
		Node newNode = node.children.get(text.charAt(index));
		if (newNode == null) {
			return lastNonEmpty;
		} else {
			return findSmile(text, index + 1, newNode, lastNonEmpty);
		}
	}
	
	public static final class SmilePosition {
		public final int start;
		public final int end;
		public final Smile smile;
		public final String code;

		public SmilePosition(int start, int end, Smile smile, String code) {
			this.start = start;
			this.end = end;
			this.smile = smile;
			this.code = code;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			} 
			if (!(obj instanceof SmilePosition)) {
				return false;
			}
			SmilePosition other = (SmilePosition) obj;
			// Equality and hash use only start and end, so two matches over the same span are
			// equal whatever smile or code they hold.
			return end == other.end && start == other.start;
		}

		@Override
		public int hashCode() {
			return 31 * start + end;
		}
	}

	public List<Smile> getRecentSmiles() {
		List<Smile> recentSmiles = new ArrayList<Smile>();
		for (Smile smile : allSmiles) {
			// Only smiles used at least once appear, ordered by IRated.COMPARATOR.
			if (smile.getRating() > 0) {
				recentSmiles.add(smile);
			}
		}
		Collections.sort(recentSmiles, IRated.COMPARATOR);
		return recentSmiles;
	}

	@Nullable
	public Smile getSmileByCode(String code) {
		// Linear scan in file order that returns the first smile listing the exact code, or null.
		// System codes are never found here.
		for (Smile smile : allSmiles) {
			if (smile.getCodes().contains(code)) {
				return smile;
			}
		}
		return null;
	}
	
	/**
	 * Maps screen density to the choice image name: 120 and 160 dpi share smile4, 320 dpi gives
	 * smile7, and anything above 320 gives smile8.
	 */
	static String getChoiceFileName(int densityDpi) {
		int factor;
		
		if (densityDpi <= 120) {
			factor = 4;
		} else if (densityDpi <= 160) {
			factor = 4;
		} else if (densityDpi <= 240) {
			factor = 6;
		} else if (densityDpi <= 320) {
			factor = 7;
		} else {
			factor = 8;
		}
		return "smile" + factor;
	}

	/**
	 * Maps density to the text image name: 160 dpi gives smile3, 240 gives smile5, and at or below
	 * 120 dpi gives smile9.
	 */
	static String getTextFileName(int densityDpi) {
		int factor;
		
		if(densityDpi <= 120) {
			factor = 9;
		} else if (densityDpi <= 160) {
			factor = 3;
		} else if (densityDpi <= 240) {
			factor = 5;
		} else if (densityDpi <= 320) {
			factor = 6;
		} else {
			factor = 8;
		}
		return "smile" + factor;
	}
}
