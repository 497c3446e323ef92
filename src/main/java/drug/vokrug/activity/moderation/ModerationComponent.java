/*
 * Keeps the signed-in user's moderation state: the moderator flag (mirrored into
 * AppStateComponent), the last score, tasks by id, and per-queue task lists. Server work is done
 * by commands sent with answer listeners that get this component back; parse turns a task reply
 * into Task objects with highlighted text, and publishResult posts a ModerationLoadResult on the
 * EventBus. Writes to the score and the moderator flag go through the UI thread, and
 * isSuggestionReceived asserts that it is called there. The config is read once in the
 * constructor, and every enable check uses it.
 */
package drug.vokrug.activity.moderation;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;

import com.ralvilin.util.CollectionWrapper;
import com.ralvilin.util.Iterator;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.activity.moderation.cmd.GetModerationTasksCommand;
import drug.vokrug.activity.moderation.cmd.ModerateionAgreementCommand;
import drug.vokrug.activity.moderation.cmd.ModerationDecisionCommand;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.bus.EventBus;
import drug.vokrug.bus.IEvent;
import drug.vokrug.config.Config;
import drug.vokrug.moderation.IModerationUseCases;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.component.AppClientComponent;
import drug.vokrug.system.component.AppStateComponent;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.UsersRepository;
import drug.vokrug.utils.MessageBuilder;
import drug.vokrug.utils.test.Assert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@UserScope
public class ModerationComponent extends CoreComponent implements IEvent, IModerationUseCases {

    private final Context ctx;
    private final AppClientComponent client;
    private final UsersRepository users;
    private final PreferencesComponent prefs;
    private final AppStateComponent state;
    private final ModerationConfig cfg;

	/**
	 * Tasks by task id, looked up by getTask; task lists per queue type live separately in
	 * queueTypeToQueue.
	 */
	final Map<Long, Task>			allTasks		= new HashMap<>();

	boolean							suggestionReceived;
	private final Map<Integer, List<Task>>	queueTypeToQueue = new HashMap<>();
	private boolean					isModerator;
	// last moderation score for user.
	public Long						currentScore;	// TODO why public?
	private final IClientCore core;

	public ModerationComponent(IClientCore core, Context ctx, AppClientComponent client, UsersRepository users, PreferencesComponent prefs, AppStateComponent state) {
	    this.core = core;
        this.ctx = ctx;
        this.client = client;
        this.users = users;
        this.prefs = prefs;
        this.state = state;
		isModerator = state.isModerator();
        // The config is parsed once here, so a later config change is not seen by this instance.
        cfg = Config.MODERATION3_CONFIG.objectFromJson(ModerationConfig.class);
	}

	/**
	 * Highlights every match of the matcher's pattern. The offsets come from the lowercased copy,
	 * so they assume lowercasing keeps the text's length.
	 */
	private void createSpans(SpannableString str, Matcher m) {
        while (m.find()) {
            int mBeginOffset = m.start();
            int mEndOffset = m.end();
            str.setSpan(new BackgroundColorSpan(0xFFFFEDAC), mBeginOffset, mEndOffset, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }
	
	/**
	 * Creates the list for a queue type on first use, so callers never get null. Each call with
	 * the same type returns the same list.
	 */
	final List<Task> getQueue(int queueType) {
		List<Task> queue = queueTypeToQueue.get(queueType);
		if (queue == null) {
			queue = new ArrayList<>();
			queueTypeToQueue.put(queueType, queue);
		}
		return queue;
	}

	private boolean isModerationEnabled() {
		// Moderation is off when the config is off or its disabledVersions list contains the
		// literal "5.6.2".
		boolean disabledVersion = cfg.disabledVersions.contains("5.6.2");
		return cfg.enabled && !disabledVersion;
	}

    /**
     * Builds the text with smiles, then highlights each config word, treated as a regex, and, if
     * spanDigits is set, every run of three or more digits. For example, "call 12345" highlights
     * "12345" but not "12".
     */
    private SpannableString parseKeywords(String text) {
        if (text == null) return null;
		SpannableString ss = MessageBuilder.build(text, IRichTextInteractor.BuildType.SMILES);
		final String lowercaseString = ss.toString().toLowerCase();
        for (String w : cfg.words) {
            Matcher m = Pattern.compile(w).matcher(lowercaseString);
			createSpans(ss, m);
		}
        if (cfg.spanDigits) {
			Matcher matcher = Pattern.compile("\\d{3,}").matcher(lowercaseString);
			createSpans(ss, matcher);
		}
		return ss;
	}
	
	final void publishResult(boolean isTasksReady, int queueType, int reason) {
		// Reason 12 writes the current moderator flag back through setIsModerator, so
		// AppStateComponent is updated before the event is posted.
		if (reason == 12) {
			setIsModerator(isModerator);
		}
		EventBus.instance.post(new ModerationLoadResult(isTasksReady, queueType, reason));
	}

	public final void setIsModerator(boolean isModerator) {
		this.isModerator = isModerator;
		state.setIsModerator(isModerator);
	}

    @Override
    public void agree(Runnable onSuccess) {
        ModerateionAgreementCommand cmd = new ModerateionAgreementCommand(true);
        cmd.send(new AgreementAnswerListener(this, onSuccess));
    }
	
	public Long getCurrentScore() {
		return currentScore;
	}

	public Task getTask(long taskId) {
		return allTasks.get(taskId);
	}
	
	public boolean isEmpty(int queueType) {
		return getQueue(queueType).isEmpty();
	}

	public boolean isModerator() {
		return isModerator;
	}

	@Override
	public boolean isSuggestionReceived() {
		Assert.assertUIThread();
		return suggestionReceived;
	}

	public void loadPortion(int queueType) {
		// A null score means no reply has set one yet, so the request is sent as a cold start. The
		// score is set on the UI thread, so it can still be null just after a reply.
		boolean isColdStart = currentScore == null;
        int type = cfg.cmdType;
        GetModerationTasksCommand cmd = new GetModerationTasksCommand(isColdStart, type);
        cmd.send(new TasksAnswerListener(this, queueType));
	}
	
	public void makeModerator() {
		if (!isModerationEnabled()) return;
		ThreadingUtils.runOnUIThread(()-> setIsModerator(true));
	}

	/**
	 * Reply layout: element 0 is the task collection. With three or more elements the score is
	 * element 2, negated; with exactly two it is element 1. Each task holds three ids, a user
	 * object and optional text. A task is dropped when it has no text and its user's photo id is
	 * 0.
	 */
	public List<Task> parse(Object[] o) {
		if (o == null) {
            return Collections.emptyList();
        }
		Object[] tuple = o;
		if (tuple.length >= 3) {
			Long score = -(Long) tuple[2];
			setCurrentScore(score);
		}else if (tuple.length >= 2) {
			Long score = (Long) tuple[1];
			setCurrentScore(score);
		}
		if (tuple.length >= 1) {
			CollectionWrapper wrapper = (CollectionWrapper) tuple[0];
			if (wrapper == null) {
                return Collections.emptyList();
            }
        }
		List<Task> tasks = new ArrayList<>();
		CollectionWrapper cw = (CollectionWrapper) tuple[0];
		Iterator tasksIterator = cw.iterator();
		while (tasksIterator.hasNext()) {
			CollectionWrapper task = (CollectionWrapper) tasksIterator.next();
			Iterator i = task.iterator();
			Long[] ids = (Long[]) i.next();
			UserInfo contact = UserInfoFactory.getInstance().getUser(i.next());
			SpannableString keywords = i.hasNext() ? parseKeywords((String) i.next()) : null;
			if (keywords != null || contact.getPhotoId() != 0L) {
                tasks.add(new Task(ids[0], ids[1], ids[2], contact, keywords));
            }
		}
		return tasks;
	}
	
	/**
	 * Returns a copy and empties the stored list, so each caller gets those tasks only once.
	 */
	public List<Task> removeTasks(int queueType) {
		List<Task> tasks = getQueue(queueType);
		List<Task> out = new ArrayList<>(tasks);
		tasks.clear();
		return out;
	}
	
	public void sendResult(Task task, int queueType) {
		// Skipped tasks are marked neutral and are never sent to the server.
		if (task.neutralDecision) {
			return;
		}
		ModerationDecisionCommand cmd = new ModerationDecisionCommand(task);
		cmd.send(new DecisionAnswerListener(this, queueType));
	}
	
	public void setCurrentScore(final Long score) {
		ThreadingUtils.runOnUIThread( ()-> currentScore = score );
	}
	
	public void setSuggestionReceived(final boolean isReceived) {
		if (!isModerationEnabled()) return;
		ThreadingUtils.runOnUIThread( new SuggestionReceivedSetter(this, isReceived) );
	}

    @Override
    public boolean showModeration() {
        // A missing PreferencesComponent counts as enabled. A received suggestion shows moderation
        // even to a non-moderator.
        boolean isModerationEnabled = prefs == null || prefs.isModerationEnabled();
        return isSuggestionReceived() || (isModerator() && isModerationEnabled);
    }

	public static final class ModerationLoadResult implements IEvent {
		public final boolean	success;
		public final int		queueType;
		public final int		reason;

		public ModerationLoadResult(boolean success, int queueType, int reason) {
			this.success = success;
			this.queueType = queueType;
			this.reason = reason;
		}
	}
}
