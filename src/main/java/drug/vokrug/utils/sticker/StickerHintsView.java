/*
 * Shows a strip of sticker suggestions that match the text being typed, sliding it up from below
 * and back down. As a TextWatcher, each text change looks up matching sticker ids, adds an image
 * view for each new match and shows the strip; clearing the text hides it after a delay. Tapping a
 * hint either sends an owned sticker through the message sender or opens a purchase dialog and
 * remembers the sticker, which onPackPurchased sends once its category is bought. The flags
 * shouldHide, forceHide and hideAnimationIsRunning keep the show and hide animations from undoing
 * each other. setMessageSender and setOwnerActivity must be called before any hint or settings
 * tap.
 */
package drug.vokrug.utils.sticker;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.chat.CommonMessageSender;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.dialog.PurchaseStickersCategoryDialog;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;

import drug.vokrug.stickers.data.StickerHintsRepository;
import java.util.ArrayList;
import java.util.List;

public class StickerHintsView extends LinearLayout implements TextWatcher, View.OnClickListener,
		ViewTreeObserver.OnGlobalLayoutListener {

	private static final long ANIMATION_DURATION = 200;
	/**
	 * Start delay of the hide animation when the input becomes empty, so the hints stay on screen
	 * briefly after the text is cleared.
	 */
	private static final long HINT_DELAY_ON_INPUT_FINISHED = 2000;

	public static final String HINT_ACTION_PREFIX = "sticker-hint-action.";

	private CommonMessageSender messageSender;
	private FragmentActivity ownerActivity;
	private View hideButtonsLayout;
	private View hideButton;
	private View settingsButton;

	/**
	 * True while the strip is hidden or its hide animation is pending or running; show() clears
	 * it, and hide() does nothing while it is set.
	 */
	private boolean shouldHide = true;
	private boolean hideAnimationIsRunning = false;
	/**
	 * Set by a hide from a sticker tap, a purchase or the hide button; while set, typing adds no
	 * hints until the text is cleared.
	 */
	private boolean forceHide = false;

	/**
	 * Stickers currently offered, in the order they were added; used to skip duplicates across
	 * successive text changes.
	 */
	private final ArrayList<Sticker> possibleStickers = new ArrayList<>();
	/**
	 * Stickers tapped without being owned, kept until a purchase event for their category arrives.
	 */
	private final List<Sticker> waitingForPurchaseStickers = new ArrayList<>();

	private View anchor;
	/**
	 * Last measured anchor height; 0 means no height has been recorded yet.
	 */
	private int anchorHeight = 0;

	public StickerHintsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Reserves room for one row of choice images plus vertical padding, even before any hint
		// is added.
		setMinimumHeight(StickersProvider.getInstance().getChoiceImageSize() + getPaddingBottom() + getPaddingTop());
	}

	public void setMessageSender(CommonMessageSender messageSender) {
		this.messageSender = messageSender;
	}

	public void setOwnerActivity(FragmentActivity activity) {
		ownerActivity = activity;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		hideButtonsLayout = findViewById(R.id.hide_buttons_panel);
		hideButton = findViewById(R.id.hide_button);
		hideButton.setOnClickListener(this);
		settingsButton = findViewById(R.id.settings_button);
		settingsButton.setOnClickListener(this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// An empty input hides with the delay and clears forceHide, so the next typed text can
		// offer hints again.
		if(TextUtils.isEmpty(s)) {
			hide(true, false);
			forceHide = false;
			return;
		}

		// When the strip is not visible, the previous hint list and its image views are dropped,
		// so a new session starts from empty.
		if(getVisibility() != View.VISIBLE) {
			possibleStickers.clear();
		}

		if(getVisibility() != View.VISIBLE && getStickerViewsCount() > 0) {
			removeViews(0, getStickerViewsCount());
		}

		if (forceHide) {
			return;
		}

		boolean hadPossibleStickers = !possibleStickers.isEmpty();

		StickerHintsRepository stickerHints = Components.getStickerHints();
		CurrentUserInfo me = Components.getCurrentUser();
		if(stickerHints == null || me == null) {
			return;
		}

		List<Sticker> stickers = new ArrayList<>();
		// Ids the repository returns without a known sticker are skipped.
		for (Long id : stickerHints.find(s, me.isMale())) {
			Sticker sticker = StickersProvider.getInstance().getSticker(id);
			if (sticker != null) stickers.add(sticker);
		}
		for (Sticker sticker : stickers) {
			if (!possibleStickers.contains(sticker)) {
				possibleStickers.add(sticker);
				addStickerHint(sticker);
			}
		}

		// The "show" action is tracked only when the list goes from empty to non-empty, not on
		// every keystroke.
		if(!hadPossibleStickers && !possibleStickers.isEmpty()) {
			Statistics.trackAction("system.action", HINT_ACTION_PREFIX + "show");
		}

		// The strip is shown only if this change matched something; text that matches nothing
		// leaves the current state alone.
		if(possibleStickers.size() > 0 && stickers.size() > 0) {
			show();
		}
	}

	private int getStickerViewsCount() {
		// The hide-buttons panel is one child of this layout and stays last, because sticker views
		// are always inserted at index 0.
		return getChildCount() - 1;
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	private void show() {
		// wasAnimating is read before the cancel below, since cancelling runs the hide listener,
		// which resets hideAnimationIsRunning.
		boolean wasHiding = shouldHide;
		shouldHide = false;
		boolean wasAnimating = hideAnimationIsRunning;
		if (getVisibility() == VISIBLE && wasHiding) {
			// Cancels a pending or running hide; its listener then sees shouldHide false and
			// leaves the view visible.
			animate().cancel();
		}
		// The slide-in restarts from below when the strip is hidden or was mid-hide;
		// setListener(null) drops the hide listener so it cannot set GONE later.
		if (getVisibility() != View.VISIBLE || wasAnimating) {
			setVisibility(View.VISIBLE);
			setTranslationY(getHeight());
			animate().translationY(0).setStartDelay(0).
					setInterpolator(new DecelerateInterpolator()).
					setListener(null).
					setDuration(ANIMATION_DURATION);
		}
	}

	public void onPackPurchased(StickerPackEvent event) {
		StickerCategory category = event.getCategory();
		if(category.isPurchased()) {
			// Walks backwards so that remove(i) does not shift elements still to be visited.
			for(int i = waitingForPurchaseStickers.size() - 1; i >= 0; i--) {
				Sticker sticker = waitingForPurchaseStickers.get(i);
				if(category.contains(sticker)) {
					sendSticker(sticker);
					waitingForPurchaseStickers.remove(i);
					if(possibleStickers.contains(sticker)) {
						// Hides only if the bought sticker is still one of the offered hints.
						hide(false, true);
					}
				}
			}
		}
	}

	private void addStickerHint(Sticker sticker) {
		final Sticker item = sticker;
		ImageView stickerImage = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.sticker_hint_item, null);
		StickersProvider.getInstance().loadChoiceImage(item.getId(), stickerImage);

		int imageWidth = stickerImage.getPaddingLeft() + stickerImage.getPaddingRight() +
				StickersProvider.getInstance().getChoiceImageSize();

		stickerImage.setMinimumWidth(imageWidth);
		stickerImage.setMinimumHeight(StickersProvider.getInstance().getChoiceImageSize() +
				stickerImage.getPaddingBottom() + stickerImage.getPaddingTop());

		// Example: two hint views 100 wide and a 150-wide panel give 350; adding another needs
		// 450, so a parent 400 wide drops the oldest hint, which sits just before the panel.
		int totalWidth = getStickerViewsCount() * imageWidth + hideButtonsLayout.getWidth();
		if (getParent() != null && totalWidth + imageWidth > ((ViewGroup) getParent()).getWidth()
				&& getStickerViewsCount() > 0) {
			View oldImage = getChildAt(getStickerViewsCount() - 1);
			if (oldImage != null) removeView(oldImage);
		}

		addView(stickerImage, 0);
		stickerImage.setOnClickListener(v -> {
			// An owned sticker is sent and force-hides the strip; an unowned one opens the
			// purchase dialog for its category and is queued once for onPackPurchased.
			if(StickersProvider.getInstance().isStickerPurchased(item)) {
				sendSticker(item);
				hide(false, true);
			} else {
				StickerCategory category = StickersProvider.getInstance().findCategory(item);
				PurchaseStickersCategoryDialog.show(ownerActivity, category.getId(), "stickerHint");
				if (!waitingForPurchaseStickers.contains(item)) {
					waitingForPurchaseStickers.add(item);
				}
			}
		});
	}

	private void sendSticker(Sticker item) {
		messageSender.sendSticker(item.getId());
		item.increaseRating();
	}

	private void hide(boolean useDelay, boolean forceHide) {
		if(shouldHide) return;

		// Set before the animation starts, so the flag takes effect even if a later show() cancels
		// this hide.
		this.forceHide = forceHide;
		shouldHide = true;
		animate().translationY(getHeight()).
				setInterpolator(new AccelerateInterpolator()).
				setDuration(ANIMATION_DURATION).
				setStartDelay(useDelay ? HINT_DELAY_ON_INPUT_FINISHED : 0).
				setListener(new OptionalAnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {
						hideAnimationIsRunning = true;
					}

					@Override
					public void onAnimationEnd(Animator animation) {
						finish();
					}

					@Override
					public void onAnimationCancel(Animator animation) {
						finish();
					}

					private void finish() {
						hideAnimationIsRunning = false;
						// The view becomes GONE only if no show() ran since this hide began.
						if(shouldHide) {
							setVisibility(View.GONE);
						}
					}
				});
	}

	@Override
	public void onClick(View v) {
		if(hideButton == v) {
			Statistics.trackAction("system.action", HINT_ACTION_PREFIX + "hide");
			hide(false, true);
		}
		if(settingsButton == v) {
			Statistics.trackAction("system.action", HINT_ACTION_PREFIX + "settings");
			Intent intent = new Intent(ownerActivity, PreferenceFragmentActivity.class);
			intent.putExtra("title", L10n.localize("settings_category_messages"));
			intent.putExtra("layout", R.layout.settings_messaging_layout);
			intent.putExtra("showStickersPreferenceOnly", true);
			ownerActivity.startActivity(intent);
		}
	}

	public void setAnchor(View anchor) {
		this.anchor = anchor;
		if (anchor != null) {
			// Each call adds this view as a listener on the new anchor's tree observer.
			anchor.getViewTreeObserver().addOnGlobalLayoutListener(this);
		}
	}

	@Override
	public void onGlobalLayout() {
		if (anchor == null) {
			anchorHeight = 0;
			return;
		}

		// A taller anchor than last measured hides the strip without forceHide; the first layout
		// only records the height.
		if (anchorHeight > 0 && anchorHeight < anchor.getHeight()) {
			hide(false, false);
		}
		anchorHeight = anchor.getHeight();
	}
}
