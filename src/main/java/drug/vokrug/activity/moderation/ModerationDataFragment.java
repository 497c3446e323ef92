/*
 * Shows one moderation task at a time from the task ids in the arguments, placing a single adapter
 * view in taskRoot and replacing it on each next() call. Each of the three buttons logs the tap,
 * does nothing until the task is ready, marks the Task's decision, posts it on the EventBus and
 * moves forward. The position survives recreation, and showcase hints appear either from an
 * argument or when a ModerationAgreementEvent arrives while started.
 */
package drug.vokrug.activity.moderation;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.UIScheduler;
import drug.vokrug.bus.EventBus;
import drug.vokrug.dagger.Components;
import drug.vokrug.l10n.app.L10nFragment;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.hacks.Showcase;
import drug.vokrug.uikit.widget.image.CrossFadeDrawable;
import drug.vokrug.utils.Utils;
import drug.vokrug.views.hacks.FragmentTabHostHack;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.subscribers.LambdaSubscriber;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ModerationDataFragment extends L10nFragment {
	public final static String		ID				= "subjectId";
	public final static String		STATE_POSITION	= "STATE_POSITION";
	private ModerationDataAdapter	adapter;
	View							btnNegative;
	View							btnNeutral;
	View							btnPositive;
	View							buttons_panel;
	Long							currentTask;
	View							currentTaskView;
	private ModerationComponent	moderation;
	FrameLayout						taskRoot;
	/**
	 * Index of the shown task in allTasks. -1 means none is shown yet, and the first next() moves
	 * it to 0.
	 */
	int								currentTaskPosition	= -1;

	private ArrayList<Long>	allTasks		= new ArrayList<>();

	private void onBadClick(View v) {
		UnifyStatistics.clientTapModerationAction("bad");
		if (!moderationTaskReady(currentTask, currentTaskView)) return;
		moderationLeft(currentTask);
		next();
	}

	private void onSkipClick(View v) {
		UnifyStatistics.clientTapModerationAction("skip");
		if (!moderationTaskReady(currentTask, currentTaskView)) return;
		moderationNeutral(currentTask);
		next();
	}

	private void onGoodClick(View v) {
		UnifyStatistics.clientTapModerationAction("good");
		if (!moderationTaskReady(currentTask, currentTaskView)) return;
		moderationRight(currentTask);
		next();
	}

	private void onDrawerClick(View v) {
		((ModerationActivity) getActivity()).openDrawer();
	}

	@Nullable
	private Task getTask(Object taskId, boolean positiveDecision) {
		if (moderation == null) {
			return null;
		}
		Task task = moderation.getTask((long)taskId);
		task.positiveDecision = positiveDecision;
		task.lastTaskInPortion = currentTaskPosition == allTasks.size() - 1;
		return task;
	}

	private Spanned localizeHtml(String text) {
		return Html.fromHtml(L10n.localize(text));
	}

	/**
	 * Measures at the exact display width with the display height as the upper limit. The
	 * resulting height becomes the adapter card's bottom margin, leaving room for the buttons
	 * panel.
	 */
	private int measureHeight(View view) {
		Display display = getActivity().getWindowManager().getDefaultDisplay();
		view.measure(View.MeasureSpec.makeMeasureSpec(display.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(display.getHeight(), View.MeasureSpec.AT_MOST));
		return view.getMeasuredHeight();
	}

	private void moderationLeft(Object taskId) {
		Task task = getTask(taskId, false);
		if (task == null) return;
		EventBus.instance.post(task);
	}

	private void moderationNeutral(Object taskId) {
		// A skip is marked positive and neutral. ModerationComponent.sendResult returns early for
		// neutral tasks.
		Task task = getTask(taskId, true);
		if (task == null) return;
		task.neutralDecision = true;
		EventBus.instance.post(task);
	}

	private void moderationRight(Object taskId) {
		Task task = getTask(taskId, true);
		if (task == null) return;
		task.positiveDecision = true;
		EventBus.instance.post(task);
	}

	/**
	 * Text tasks are always ready. An image task is ready only when its ImageView holds a
	 * CrossFadeDrawable that already has a bitmap, so clicks during loading are ignored.
	 */
	private boolean moderationTaskReady(long taskId, View view) {
		if (moderation == null) return false;
		if (moderation.getTask(taskId).isText()) return true;
		Drawable drawable = ((ImageView) view.findViewById(R.id.img_moderation)).getDrawable();
		if (drawable instanceof CrossFadeDrawable) {
			return ((CrossFadeDrawable) drawable).tryFindBitmap() != null;
		}
		return false;
	}

	private void next() {
		// At the last task this returns without change, so the last view stays shown.
		if (currentTaskPosition + 1 >= allTasks.size()) return;
		if (currentTaskView != null) {
			taskRoot.removeView(currentTaskView);
		}
		currentTask = allTasks.get(++currentTaskPosition);
		currentTaskView = adapter.getView(currentTaskPosition, null, taskRoot);
		taskRoot.addView(currentTaskView);
	}

	private void showShowcaseImpl() {
		FragmentTabHostHack tabHost = (FragmentTabHostHack) getActivity().findViewById(android.R.id.tabhost);

		// Without tasks, the good and bad hints stay empty. Otherwise the first task's type picks
		// the text or photo wording.
		CharSequence goodHint = "";
		CharSequence wrongHint = "";
		if (!allTasks.isEmpty() && moderation != null) {
			if (moderation.getTask(allTasks.get(0)).isText()) {
				goodHint = localizeHtml("moderation_showcase_good_msg");
				wrongHint = localizeHtml("moderation_showcase_bad_msg");
			} else {
				goodHint = localizeHtml("moderation_showcase_good");
				wrongHint = localizeHtml("moderation_showcase_bad");
			}
		}

		Showcase showcase = new Showcase(getActivity());
		showcase.addHint(Gravity.TOP, btnNegative, wrongHint, R.dimen.moderation_showcase_short_arrow);
		showcase.addHint(Gravity.TOP, btnNeutral, localizeHtml("moderation_showcase_neutral"), R.dimen.moderation_showcase_long_arrow);
		showcase.addHint(Gravity.TOP, btnPositive, goodHint, R.dimen.moderation_showcase_short_arrow);
		if (tabHost != null) {
			showcase.addHint(Gravity.BOTTOM, tabHost.getTabWidget(), localizeHtml("moderation_showcase_tab_widget"), R.dimen.moderation_showcase_short_arrow);
		}

		showcase.build();
	}

	public void handleFirstModerationAgreement(ModerationAgreementEvent e) {
		showShowcaseImpl();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		moderation = Components.getModerationComponent();
		long[] longArray = getArguments().getLongArray(ID);
		// Saved position minus one, floored at -1, because onViewCreated calls next(), which adds
		// one again. For example, a saved 3 becomes 2 and shows task 3, and a saved 0 becomes -1
		// and shows task 0.
		if (savedInstanceState != null) currentTaskPosition = Math.max(-1, savedInstanceState.getInt(STATE_POSITION) - 1);
		allTasks = Utils.toObjectArray(longArray);
		adapter = new ModerationDataAdapter(getActivity(), allTasks, moderation, this::onDrawerClick);
		showShowcase = getArguments().getBoolean("ARG_SHOW_SHOWCASE");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_moderation_portion, container, false);
	}

	private boolean showShowcase;

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the index of the task on screen; onCreate undoes the step that next() adds.
		outState.putInt(STATE_POSITION, currentTaskPosition);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Errors are dropped by the empty handler, and the subscriber asks for unlimited items.
		// Events are received on an io thread and delivered on the UI thread, because the showcase
		// touches views.
		LambdaSubscriber<ModerationAgreementEvent> subscriber = new LambdaSubscriber<>(ev -> handleFirstModerationAgreement(ev),
				error -> { }, Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
		EventBus.instance.getEventsFlow(ModerationAgreementEvent.class)
				.subscribeOn(Schedulers.io())
				.observeOn(UIScheduler.uiThread())
				.subscribe(subscriber);
		onStartSubscription.add(subscriber);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		btnPositive = view.findViewById(R.id.btn_positive);
		btnNegative = view.findViewById(R.id.btn_negative);
		btnNeutral = view.findViewById(R.id.btn_neutral);
		taskRoot = (FrameLayout) view.findViewById(R.id.task_root);
		buttons_panel = view.findViewById(R.id.buttons_panel);

		if (showShowcase) {
			showShowcaseImpl();
		}

		int padding = getResources().getDimensionPixelSize(R.dimen.dip8);
		btnNeutral.setPadding(padding, 0, padding, 0);
		// The panel is measured before the first next(), so the first card already gets its
		// margin.
		adapter.setCardMarginBottom(measureHeight(buttons_panel));

		btnPositive.setOnClickListener(this::onGoodClick);
		btnNegative.setOnClickListener(this::onBadClick);
		btnNeutral.setOnClickListener(this::onSkipClick);

		next();
	}
}
