/*
 * Runs the moderation flow for one queue type by swapping a nested child fragment between three
 * screens: a loader, a data view of tasks, and a finished screen. When the view is first created,
 * it asks the moderation component for a portion of tasks and shows the loader. Load results and
 * handled tasks arrive as event-bus events, which are subscribed in onStart and delivered on the
 * UI thread. A failed load ends on the finished screen, and an empty queue keeps the loader up and
 * retries after a configured delay. A non-empty queue is drained into the data fragment, and
 * handling the last task of a portion requests the next one.
 */
package drug.vokrug.activity.moderation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import drug.vokrug.R;
import drug.vokrug.UIScheduler;
import drug.vokrug.bus.EventBus;
import drug.vokrug.config.Config;
import drug.vokrug.dagger.Components;
import drug.vokrug.l10n.app.L10nFragment;
import drug.vokrug.stats.Statistics;

import io.reactivex.internal.functions.Functions;

import java.util.List;

import io.reactivex.Scheduler;

public class ModerationFragment extends L10nFragment {

    /**
     * This key serves three places: the fragment arguments, the saved instance state, and the
     * arguments passed on to the data fragment.
     */
    public static final String ARG_SHOW_SHOWCASE = "ARG_SHOW_SHOWCASE";

    public static final int TYPE_ALL = 2;

    public static final String ARG_TYPE = "extra_type";
    private int type;
    private ModerationComponent moderation;
    private boolean showShowcase;
    /**
     * Bound to the main looper, so the delayed retry in scheduleLoad runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ModerationFragment create(int type, boolean showShowcase) {
        ModerationFragment instance = new ModerationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, TYPE_ALL);
        args.putBoolean(ARG_SHOW_SHOWCASE, showShowcase);
        instance.setArguments(args);
        return instance;
    }

    private void finishModeration(int reason) {
        Fragment fragment = new ModerationFinishedFragment();
        Bundle args = new Bundle();
        args.putInt("argReason", reason);
        fragment.setArguments(args);

        replaceFragment(fragment);
    }

    /**
     * FragmentTransaction.commit throws IllegalStateException when it is called after state has
     * been saved. The exception is swallowed here, so the screen change is dropped instead of
     * crashing the app.
     */
    private void replaceFragment(Fragment fragment) {
        try {
            getChildFragmentManager().beginTransaction().replace(R.id.nested_fragment, fragment).commit();
        } catch (IllegalStateException ignore) {
        }
    }

    private void scheduleLoad() {
        // The config value is in seconds and is turned into milliseconds, so a value of 5 gives a
        // 5000 ms delay before the next load.
        long taskPeriodic = Config.MODERATION_EMPTY_RESPONSE_RETRY.getInt() * 1000;
        Runnable task = new LoadPortionRunnable(moderation, type);
        handler.postDelayed(task, taskPeriodic);
    }

    private void showLoader() {
        replaceFragment(new ModerationLoaderFragment());
    }

    /**
     * Only the subject ids are passed to the data fragment, in task order. For example, tasks with
     * ids 11 and 12 become the array {11, 12}.
     */
    private void showTask(List<Task> tasks) {
        long[] subjectIds = new long[tasks.size()];
        for (int i = 0, count = tasks.size(); i < count; i++) {
            subjectIds[i] = tasks.get(i).subjectId;
        }

        Fragment fragment = new ModerationDataFragment();
        Bundle args = new Bundle();
        args.putLongArray("subjectId", subjectIds);
        args.putBoolean(ARG_SHOW_SHOWCASE, showShowcase);
        // The showcase flag is consumed by the first data fragment, so later portions do not show
        // it again.
        showShowcase = false;
        fragment.setArguments(args);

        replaceFragment(fragment);
    }

    /**
     * Every ModerationLoadResult on the bus reaches this method, so results for another queue type
     * are ignored. A success with an empty queue keeps the loader up and schedules a retry.
     */
    public void handleLoadResult(ModerationComponent.ModerationLoadResult argument) {
        if (argument.queueType != type) {
            return;
        }
        if (!argument.success) {
            finishModeration(argument.reason);
        } else if (moderation.isEmpty(type)) {
            showLoader();
            scheduleLoad();
        } else {
            showTask(moderation.removeTasks(type));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        type = getArguments().getInt(ARG_TYPE, TYPE_ALL);
        showShowcase = getArguments().getBoolean(ARG_SHOW_SHOWCASE, false);

        // Saved state overrides the argument, so a showcase already consumed before recreation
        // stays consumed.
        if (savedInstanceState != null) {
            showShowcase = savedInstanceState.getBoolean(ARG_SHOW_SHOWCASE, showShowcase);
        }

        moderation = Components.getModerationComponent();

        Statistics.userAction("moderation.create_tab." + type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_moderation, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(ARG_SHOW_SHOWCASE, showShowcase);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are only received while started. If tasks queued up while the loader was showing,
        // they are displayed here without waiting for another load result.
        if (getChildFragmentManager().findFragmentById(R.id.nested_fragment) instanceof ModerationLoaderFragment && !moderation.isEmpty(type)) {
            showTask(moderation.removeTasks(type));
        }
        EventBus eventBus = EventBus.instance;
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();

        // The first lambda receives each bus event. The remaining constructor arguments fill
        // LambdaSubscriber's error, completion and subscription slots, with the last one
        // requesting an unbounded number of events.
        io.reactivex.internal.subscribers.LambdaSubscriber loadResultSubscriber = new io.reactivex.internal.subscribers.LambdaSubscriber(
                event -> handleLoadResult((ModerationComponent.ModerationLoadResult) event),
                new com.yandex.div.histogram.a_2(15, false),
                Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        eventBus.getEventsFlow(ModerationComponent.ModerationLoadResult.class)
                .subscribeOn(scheduler)
                .observeOn(UIScheduler.uiThread())
                .subscribe(loadResultSubscriber);
        // Both subscribers are kept in onStartSubscription, the container for subscriptions made
        // in onStart.
        onStartSubscription.add(loadResultSubscriber);

        io.reactivex.internal.subscribers.LambdaSubscriber taskSubscriber = new io.reactivex.internal.subscribers.LambdaSubscriber(
                event -> taskHandled((Task) event),
                new com.yandex.div.histogram.a_2(15, false),
                Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        eventBus.getEventsFlow(Task.class)
                .subscribeOn(scheduler)
                .observeOn(UIScheduler.uiThread())
                .subscribe(taskSubscriber);
        onStartSubscription.add(taskSubscriber);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // On recreation the child fragment manager restores the nested screen itself, so no new
        // load is started.
        if (savedInstanceState != null) {
            return;
        }

        if (moderation != null) {
            moderation.loadPortion(type);
        }
        showLoader();
    }

    /**
     * Every handled task has its result sent. Only the task flagged as last in its portion brings
     * the loader back and requests a new portion, whose outcome returns through handleLoadResult.
     */
    public void taskHandled(Task task) {
        moderation.sendResult(task, type);
        if (!task.lastTaskInPortion) {
            return;
        }

        showLoader();
        moderation.loadPortion(type);
    }
}
