/*
 * Draws a group chat avatar as one to four tiles cut from a square. setAvatars or setChat cancels
 * pending loads and lays out tiles by avatar count. Each tile is a PartDrawable loaded by the
 * avatar image loader, and it redraws this view through invalidateDrawable. draw paints every tile
 * and adds a placeholder while none has loaded.
 */
package drug.vokrug.activity.profile.view.avatar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.utils.Utils;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.image.AvatarStorage;

import java.util.ArrayList;
import java.util.List;

import junit.framework.Assert;

public class ChatAvatarView extends ImageView {
	private int size;
	private ChatAvaRectInfo rectInfo;
	private ImageLoader imageLoader;
	private final List<PartDrawable> parts = new ArrayList<PartDrawable>(4);
	private final Drawable placeholder;

	public ChatAvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Size comes from explicit layout_width and layout_height in pixels, -1 when absent;
		// initSize asserts they are equal and positive.
		TypedArray a = context.obtainStyledAttributes(attrs, new int[] {
				android.R.attr.layout_width, android.R.attr.layout_height
		});
		int width = a.getDimensionPixelSize(0, -1);
		int height = a.getDimensionPixelSize(1, -1);
		a.recycle();
		initSize(width, height);
		placeholder = context.getResources().getDrawable(R.drawable.ava_multi_chat_placeholder);
		placeholder.setBounds(0, 0, size, height);
	}

	public int getSize() {
		return size;
	}

	private void initSize(int width, int height) {
		Assert.assertEquals(width, height);
		Assert.assertTrue(width > 0);
		rectInfo = new ChatAvaRectInfo(width);
		size = width;
		imageLoader = AvatarStorage.getInstance().getImageLoader();
	}

	@Override
	public void draw(Canvas canvas) {
		int partsCount = parts.size();
		boolean gotOne = false;
		for (int left = 0; left < partsCount; left++) {
			PartDrawable part = parts.get(left);
			if (part.isLoaded()) {
				gotOne = true;
			}
			part.draw(canvas);
		}
		if (!gotOne) {
			placeholder.draw(canvas);
		}
	}

	public void setAvatars(List<ResourceRef> avatars) {
		clearParts();
		layoutParts(avatars);
	}

	public void setChat(Chat chat, UserStorageComponent storage) {
		clearParts();
		layoutParts(Utils.getChatAvatars(chat, storage));
	}

	/**
	 * One avatar fills the square and two split it into halves. Three use the left half plus the
	 * right quarters. Four or more use the four quarters and ignore the rest. An empty list leaves
	 * no tiles.
	 */
	private void layoutParts(List<ResourceRef> avas) {
		if (avas.size() == 0) {
			return;
		}
		if (avas.size() == 1) {
			addPart(avas.get(0), new RoundDrawable(size));
		} else if (avas.size() == 2) {
			addPart(avas.get(0), new HalfDrawable(rectInfo, true, size));
			addPart(avas.get(1), new HalfDrawable(rectInfo, false, size));
		} else if (avas.size() == 3) {
			addPart(avas.get(0), new HalfDrawable(rectInfo, true, size));
			addPart(avas.get(1), new QuoterDrawable(true, false, size, rectInfo));
			addPart(avas.get(2), new QuoterDrawable(false, false, size, rectInfo));
		} else {
			addPart(avas.get(0), new QuoterDrawable(true, true, size, rectInfo));
			addPart(avas.get(1), new QuoterDrawable(true, false, size, rectInfo));
			addPart(avas.get(2), new QuoterDrawable(false, false, size, rectInfo));
			addPart(avas.get(3), new QuoterDrawable(false, true, size, rectInfo));
		}
	}

	private void addPart(ResourceRef ref, PartDrawable part) {
		imageLoader.load(ref, part);
		// Links the tile's invalidateSelf calls, such as fade frames, to invalidateDrawable here.
		part.setCallback(this);
		parts.add(part);
	}

	@Override
	public void setBackgroundColor(int color) {}

	@Override
	public void invalidateDrawable(Drawable dr) {
		invalidate();
	}

	private void clearParts() {
		for (Drawable drawable : parts) {
			// Pending loads are cancelled before the tiles are dropped.
			imageLoader.cancel(drawable);
		}
		parts.clear();
	}

	/**
	 * Also true when there are no tiles.
	 */
	public boolean allLoaded() {
		for (PartDrawable drawable : parts) {
			if (!drawable.isLoaded()) {
				return false;
			}
		}
		return true;
	}
}
