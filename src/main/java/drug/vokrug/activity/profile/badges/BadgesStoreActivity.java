/*
 * Hosts the badge store screen. The static start helpers log the entry source and put it in the
 * intent. On a fresh start, onCreate injects dependencies, shows a loader and waits for the first
 * emission of the user's badges. It then adds either the preview or the onboarding fragment,
 * passing along the source extra. If no user UI component exists, the activity returns to the
 * launcher instead of building the screen.
 */
package drug.vokrug.activity.profile.badges;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.UIScheduler;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.activity.profile.HasBadgesFunction;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.system.component.badges.BadgesComponent;
import drug.vokrug.uikit.UiUtilsKt;

import java.util.Set;

import io.reactivex.internal.operators.flowable.FlowableElementAtMaybe;

import io.reactivex.internal.operators.maybe.MaybeMap;

import io.reactivex.Maybe;

/**
 * Активность выбора баджей
 */
public class BadgesStoreActivity extends UpdateableActivity {
	/**
	 * Request code used by both startForResult overloads, so callers can match the returned
	 * result.
	 */
	public static final int REQUEST_CHANGE_BADGE = 1074;
	private static final String SOURCE = "source";

	private OnBoardingFragment.OnBoardingConfig onBoardingConfig;

	private static Intent getActivityIntent(Context context, @UnifyStatistics.BadgeSourcesSource String source) {
		// Statistics are logged whenever an intent is built, so every start path records its
		// source.
		UnifyStatistics.clientScreenBadges(source);

		Intent intent = new Intent(context, BadgesStoreActivity.class);
		intent.putExtra(SOURCE, source);
		return intent;
	}

	/**
	 * Static entry that lets code holding the activity trigger fragment selection once the badges
	 * are known.
	 */
	public static void onMyBadgesLoaded(BadgesStoreActivity activity, boolean showPreview) {
		activity.showFragment(showPreview);
	}

	public static Boolean hasBadges(Set set) {
		return !set.isEmpty();
	}

	public static void start(Context context, @UnifyStatistics.BadgeSourcesSource String source) {
		Intent intent = getActivityIntent(context, source);
		context.startActivity(intent);
	}

	public static void startForResult(Context context, Activity activity, @UnifyStatistics.BadgeSourcesSource String source) {
		Intent intent = getActivityIntent(context, source);
		activity.startActivityForResult(intent, REQUEST_CHANGE_BADGE);
	}

	public static void startForResult(Context context, Fragment fragment, @UnifyStatistics.BadgeSourcesSource String source) {
		Intent intent = getActivityIntent(context, source);
		fragment.startActivityForResult(intent, REQUEST_CHANGE_BADGE);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		UserUiComponent component = Components.getUserUiComponent();
		if (component == null) {
			// super.onCreate must still be called before leaving, because an activity that skips
			// it fails. Null state is passed since nothing is restored before handing over to the
			// launcher.
			super.onCreate(null);
			ActivityHelperKt.returnToLauncher(this);
			return;
		}

		// Injection runs before super.onCreate, so injected fields are ready when the base class
		// creation runs.
		component.inject(this);

		super.onCreate(savedInstanceState);

		// If this yields null, showFragment always picks the preview fragment.
		onBoardingConfig = Config.ON_BOARDING_PAGES.objectFromJson(OnBoardingFragment.OnBoardingConfig.class);
		BadgesComponent badgesComponent = Components.getBadgesComponent();

		setContentView(R.layout.activity_badges_store);

		final FrameLayout loader = findViewById(R.id.loader_container);

		loader.setVisibility(View.GONE);
		// Only on a fresh start: after recreation the fragment manager restores the fragment added
		// earlier, so adding another would duplicate it, and the loader stays hidden.
		if (savedInstanceState == null) {
			loader.setVisibility(View.VISIBLE);

			// Chooses the first fragment once the user's badges are known
			io.reactivex.Flowable myBadgesFlow = badgesComponent.getMyBadgesFlow();
			// Index 0 takes only the first emission of the badges flow, so the fragment is chosen
			// once.
			FlowableElementAtMaybe myBadgesSource = new FlowableElementAtMaybe(myBadgesFlow, 0);
			final HasBadgesFunction hasBadgesFunction = new HasBadgesFunction(1, false, false);
			// Loading runs on the io scheduler and the result arrives on the UI thread, where the
			// fragment transaction has to happen.
			Maybe badgesLoaded = new MaybeMap(myBadgesSource, hasBadgesFunction)
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(UIScheduler.uiThread());
			io.reactivex.internal.operators.maybe.MaybeCallbackObserver observer = new io.reactivex.internal.operators.maybe.MaybeCallbackObserver(
					new MyBadgesLoadedConsumer(this),
					new com.yandex.div.histogram.a_2(15, false),
					io.reactivex.internal.functions.Functions.EMPTY_ACTION
			);
			badgesLoaded.subscribe(observer);
			onCreateSubscriptions.add(observer);
		}

		UiUtilsKt.styleToolbar(this, (Toolbar) findViewById(R.id.toolbar), L10n.localize("badges_magazine_title"), "");
	}

	private void showFragment(boolean showPreview) {
		final String source = getIntent().getStringExtra(SOURCE);
		Fragment fragment;
		// Preview is shown when requested or when there is no onboarding config; onboarding is
		// shown only otherwise.
		if (showPreview || onBoardingConfig == null) {
			fragment = PreviewFragment.create(source);
		} else {
			fragment = OnBoardingFragment.create(source);
		}

		getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
		// The loader is hidden only after the fragment is committed, so the screen never appears
		// empty while waiting.
		findViewById(R.id.loader_container).setVisibility(View.GONE);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar home button behaves like back.
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
