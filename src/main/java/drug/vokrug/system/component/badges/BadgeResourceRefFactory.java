package drug.vokrug.system.component.badges;

import android.content.Context;

import javax.inject.Inject;

import drug.vokrug.utils.cache.mem.ResourceRef;

/**
 * Names the badge images to load. A badge image is a server resource of type "badge" plus its
 * side in pixels (for this screen's density), plus "s" for the variant with a stroke round it,
 * e.g. "badge96s" for 32dp with stroke on a 3x screen.
 */
public class BadgeResourceRefFactory {

	private static final String TYPE_PREFIX = "badge";

	public final DpSize dip32WithStroke;
	public final DpSize dip48;
	public final DpSize dip96;
	public final DpSize dip96WithStroke;

	@Inject
	public BadgeResourceRefFactory(Context context) {
		float density = context.getResources().getDisplayMetrics().density;
		dip32WithStroke = new DpSize(32, true, density);
		dip48 = new DpSize(48, false, density);
		dip96 = new DpSize(96, false, density);
		dip96WithStroke = new DpSize(96, true, density);
	}

	/** Holds no resources of its own; called when the network graph is torn down. */
	public void destroy() {
	}

	/** One size of badge image. */
	public static class DpSize {
		public final int dp;
		public final boolean withStroke;
		public final int px;
		private final String type;

		DpSize(int dp, boolean withStroke, float density) {
			this.dp = dp;
			this.withStroke = withStroke;
			// Rounded to whole pixels: 48dp at density 1.5 is 72, and 32dp at 2.625 is 84.
			this.px = Math.round(dp * density);
			// Built once per size, e.g. "badge192" for 96dp on a 2x screen; every ref of this size
			// shares it.
			this.type = TYPE_PREFIX + px + (withStroke ? "s" : "");
		}

		public ResourceRef create(long badgeId) {
			// The type picks the size and stroke; the badge id picks the image.
			return new ResourceRef(type, badgeId);
		}
	}
}
