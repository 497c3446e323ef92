/*
 * Shows a received present full screen as a gift to unwrap. start checks a config flag, makes sure
 * the big image is cached or loads it, then opens this screen over whatever activity is current.
 * The screen first fades in behind a cover. Tapping the cover after the appear animation plays the
 * unwrap animation, which reveals the present and its message. Tapping the present or the button
 * opens a chat with the sender, and the screen closes the next time it resumes.
 */
package drug.vokrug.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.dagger.Components;
import drug.vokrug.messaging.OpenChatSource;
import drug.vokrug.system.Config;
import drug.vokrug.system.chat.PresentMessage;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.cache.mem.ResourceRef;
import drug.vokrug.utils.emptyness.OptionalAnimatorListener;
import drug.vokrug.utils.emptyness.OptionalCallback;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.views.PresentView;

public class PresentUnpackActivity extends Activity implements View.OnClickListener {

	private static final String PRESENT_ID = "presentId";
	private static final String MESSAGE = "message";
	private static final String USER_ID = "userId";

	/**
	 * Length of both animations in milliseconds, and also the minimum time after onCreate before a
	 * cover tap is accepted.
	 */
	public static final int APPEAR_DURATION = 300;

	PresentView presentView;
	TextView presentMessage;
	View button;
	View root;
	View content;
	View cover;
	
	private long presentId;
	private String message;
	private long userId;

	/**
	 * Set at the end of onCreate and compared with APPEAR_DURATION in onClick.
	 */
	private long startTime;

	/**
	 * Lets onResume tell the first resume from later ones.
	 */
	private boolean firstAppear = true;

	public static void start(final PresentMessage presentMessage) {
		final Long presentId = presentMessage.getPresentId();
		final String message = presentMessage.getText();
		final Long userId = presentMessage.getSenderId();

		// Nothing is shown when the PRESENT_FORCE_SHOW setting is off.
		if (!Config.PRESENT_FORCE_SHOW.getBoolean()) return;
		
		final PresentsProvider presentsCache = ImageCacheComponent.getPresentsCache();
		if (presentsCache.isBigPresentAvailable(presentId)) {
			startActivity(presentId, message, userId);
		} else {
			// Used when the big image is not cached. The first failure retries with the small
			// image through the message's listener, which is this same callback, so a small image
			// that loads still opens the screen. A second failure clears the listener and nothing
			// opens.
			OptionalCallback callback = new OptionalCallback() {

				private boolean askSmallerOnFail = true;
				
				@Override
				public void onTaskFail(ResourceRef ref) {
					if (askSmallerOnFail) {
						presentsCache.loadSmallPresent(presentId, presentMessage.getImageLoadListener());
					} else {
						presentMessage.setImageLoadListener(null);
					}
					askSmallerOnFail = false;
				}
				
				@Override
				public void onTaskComplete(Bitmap bitmap, ResourceRef ref, boolean cacheHit) {
					startActivity(presentId, message, userId);
					presentMessage.setImageLoadListener(null);
				}
			};
			// Set on the message before the preload starts, so the small-image fallback in
			// onTaskFail reuses this callback.
			presentMessage.setImageLoadListener(callback);
			presentsCache.preloadBigPresent(presentId, callback);
		}
	}

	private static void startActivity(Long presentId, String message, Long userId) {
		// Opens over the currently tracked activity; with none, nothing is shown.
		Activity activity = Components.getActivityTracker().getCurrentActivity();
		if (activity != null) {
			Intent intent = new Intent(activity, PresentUnpackActivity.class);
			intent.putExtra(PRESENT_ID, presentId);
			intent.putExtra(MESSAGE, message);
			intent.putExtra(USER_ID, userId);
			activity.startActivity(intent);
			// Turns off the window transition so only this screen's own appear animation is seen.
			activity.overridePendingTransition(0, 0);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Missing extras become 0.
		presentId = getIntent().getLongExtra(PRESENT_ID, 0);
		message = getIntent().getStringExtra(MESSAGE);
		userId = getIntent().getLongExtra(USER_ID, 0);
		
		setContentView(R.layout.activity_present_unpack);
		cover = findViewById(R.id.cover);
		presentView = (PresentView) findViewById(R.id.present_info_image);
		presentMessage = (TextView) findViewById(R.id.present_info_text);
		button = findViewById(R.id.positive);
		root = findViewById(R.id.root);
		content = findViewById(R.id.content);
		
		cover.setOnClickListener(this);
		
	    presentView.setPresentSize(PresentView.PresentSize.big);
        presentView.setPresentId(presentId);
        // An empty or null message hides the text view.
        if (TextUtils.isEmpty(message)) {
        	presentMessage.setVisibility(View.GONE);
        } else {
	        SpannableString spannable = MessageBuilder.build(this, message, IRichTextInteractor.BuildType.SMILES);
	    	presentMessage.setText(spannable);
        }
        
        button.setOnClickListener(this);
        presentView.setOnClickListener(this);
        
        // The content stays hidden behind the cover until the cover is tapped.
        content.setVisibility(View.GONE);
        cover.setVisibility(View.VISIBLE);
        
        // The appear animation runs only on a fresh start, not after recreation.
        if (savedInstanceState == null) {
        	performAppearAnimation();
        }
        
        startTime = System.currentTimeMillis();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Any resume after the first, such as coming back from the chat opened here, finishes the
		// activity.
		if (!firstAppear) {
			finish();
		} else {
			firstAppear = false;
		}
	}

	private void performAppearAnimation() {
		// The root fades from 0 to 1 while the cover grows from half to full size.
		ValueAnimator alphaAnimator = new ValueAnimator();
		alphaAnimator.setFloatValues(0, 1);
		alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float alpha = (Float) animation.getAnimatedValue();
				root.setAlpha(alpha);
			}
		});
		
		ValueAnimator scaleAnimator = new ValueAnimator();
		scaleAnimator.setFloatValues(0.5f, 1f);
		scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float scale = (Float) animation.getAnimatedValue();
				cover.setScaleX(scale);
				cover.setScaleY(scale);
			}
		});
		
		playTogether(alphaAnimator, scaleAnimator);
	}

	/**
	 * The content grows from half to full size while the cover grows from 1 to 2 and fades with
	 * alpha 2 - scale. At scale 1.5 the cover is half transparent, at 2 it is fully clear, and it
	 * is then removed.
	 */
	private void performPresentAnimation() {
		content.setVisibility(View.VISIBLE);
		content.setScaleX(0.5f);
		content.setScaleY(0.5f);
		
		ValueAnimator contentAnimator = new ValueAnimator();
		contentAnimator.setFloatValues(0.5f, 1f);
		contentAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float scale = (Float) animation.getAnimatedValue();
				content.setScaleX(scale);
				content.setScaleY(scale);
			}
		});
		
		ValueAnimator coverAnimator = new ValueAnimator();
		coverAnimator.setFloatValues(1, 2);
		coverAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float scale = (Float) animation.getAnimatedValue();
				cover.setScaleX(scale);
				cover.setScaleY(scale);
				cover.setAlpha(2 - scale);
			}
		});
		coverAnimator.addListener(new OptionalAnimatorListener() {
			
			@Override
			public void onAnimationEnd(Animator animation) {
				cover.setVisibility(View.GONE);
			}
		});
		
		playTogether(contentAnimator, coverAnimator);
	}

	/**
	 * Every animation here shares the same 300 ms duration and accelerate-decelerate curve.
	 */
	private void playTogether(Animator... animators) {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(animators);
		set.setDuration(APPEAR_DURATION);
		set.setInterpolator(new AccelerateDecelerateInterpolator());
		set.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cover: {
				// Taps made while the appear animation is still running open nothing. The listener
				// is removed once the cover opens, so a later tap still opens it.
				if ((System.currentTimeMillis() - startTime) >= APPEAR_DURATION) {
					performPresentAnimation();
					cover.setOnClickListener(null);
				}
				break;
			}
			
			case R.id.positive:
			// Both the button and the present image open the chat with the sender id taken from
			// the intent.
			case R.id.present_info_image: {
				drug.vokrug.dagger.Components.getProfileActivityNavigator().startChat(this, userId, false, null, new OpenChatSource.Profile(OpenChatSource.Methods.Button), "GiftDetail");
				break;
			}
		}
	}
}
