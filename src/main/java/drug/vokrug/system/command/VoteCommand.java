/*
 * Sends a vote for or against a user with chat payment command code 54. When a current user
 * exists, the constructor adds a local VoteMessage to the dialog with that user. The success,
 * failure and listener callbacks all go to handleResult. It sets the current user's money, records
 * vote statistics on status 0, then applies storage changes on the UI thread. Status 0 with a
 * remote message id rebinds chat and message ids and reloads the profile, status 2 removes the
 * local and unique messages, and status 1 removes the local message only when no unique value was
 * given.
 */
package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.app.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.Message;
import drug.vokrug.system.chat.VoteMessage;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.crash.CrashCollector;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class VoteCommand extends ChatPaymentCommand implements ICommandListener {
	private static final String TAG = "VoteCommand";

    @UnifyStatistics.AndroidAppVoteSourcesSource
    private final String source;
    @Nullable private final Long uid;
    private final boolean mVoteFor;
	/**
	 * ignoreNoMoneyResult returns whether this is set, so the no-argument constructor gives false
	 * here.
	 */
	@Nullable private final Long mUnique;

	private Chat chat;
	@Nullable private VoteMessage mVoteMessage;

	public VoteCommand(Long uid, boolean voteFor, @UnifyStatistics.AndroidAppVoteSourcesSource String source) {
		this(uid, voteFor, null, source);
	}
	
	public VoteCommand(Long uid, boolean voteFor, @Nullable Long sms, @UnifyStatistics.AndroidAppVoteSourcesSource String source) {
		super(54);
		mVoteFor = voteFor;
		this.uid = uid;
		mUnique = sms;
        this.source = source;
		
		addParam(uid);
		addParam(voteFor);
		// The unique value is appended only when present, so two or three params are sent.
		if (sms != null) {
			addParam(sms);
		}
		
		CurrentUserInfo user = Components.getCurrentUser();
		if (user != null) {
			MessageStorageComponent mesComp = Components.getMessageStorageComponent();
			chat = mesComp.getDialogWithUser(uid);
			mVoteMessage = new VoteMessage(chat.getChatId(), user.getId(),
					null, TimeUtils.getCurrentServerTime(), voteFor);
			mesComp.addMessage(mVoteMessage, mUnique);
		}
	}
	
	/**
	 * Adds no params and no local message, so handleResult finds the vote only through the unique
	 * value in the answer.
	 */
	public VoteCommand() {
		super(54);
        uid = null;
        mVoteFor = false;
        mUnique = null;
        source = "unknown";
	}
	
	@Override
	protected void onOKResult(@NotNull Object[] result) {
        handleResult(result);
	}

    @Override
    public void onFailResult(Object[] result) {
        handleResult(result);
    }

    @Override
    protected boolean ignoreNoMoneyResult() {
        return mUnique != null;
    }

    @Override
    public void commandReceived(Long id, Object[] result) {
        handleResult(result);
    }

    private void handleResult(Object[] result) {
        Long[] data = (Long[]) result[0];

		int status = data[0].intValue();
		Long money = data[1];
		Long remoteChatId = data[2];
		Long remoteMessageId = data[3];
        // The fifth entry is optional, so a four-entry answer leaves sms null.
        Long sms = data.length > 4 ? data[4] : null;

        CurrentUserInfo user = Components.getCurrentUser();
        // Without a current user, the case is logged and neither the balance nor storage is
        // touched.
        if (user == null) {
			CrashCollector.logNoCurrentUser();
			return;
		}
		// The balance is set for every status, before any branching.
		user.setMoney(money);
		MessageStorageComponent component = Components.getMessageStorageComponent();

        if (status == 0) {
            String vote = null;
            if (mVoteMessage != null) {
                // true maps to "up" and false to "down", and the same string goes to both
                // statistics calls.
                vote = mVoteMessage.getVoteFor() ? "up" : "down";
            } else if (component != null) {
                // Storage may be absent, and sms may be null here; statistics
                // receive a null vote when nothing is found.
                Message message = component.getUniqueMessage(sms);
                if (message != null && message instanceof VoteMessage) {
                    vote = ((VoteMessage) message).getVoteFor() ? "up" : "down";
                }
            }
            UnifyStatistics.clientVote(vote);
            UnifyStatistics.clientVoteBought(source, vote);
        }

        if (component == null) return;

		ThreadingUtils.runOnUIThread(() -> {
			// The success branch needs a remote message id. It updates the local message and the
			// unique entry independently, so both can change in one answer.
			if (status == 0 && remoteMessageId != null) { // если голос прошел успешно
				if (chat != null && remoteChatId > 0) {
					component.updateChatIdImpl(remoteChatId, chat.getChatId());
				}
				if (mVoteMessage != null) {					
					component.updateMessageIdImpl(mVoteMessage, remoteMessageId);
				}
				if (sms != null) {
					component.updateUniqueMessageIdImpl(sms, remoteMessageId);
				}
				// Reloads the voted user's profile from the server.
				if (uid != null) {
					(new UserProfileCommand(uid)).send();
				}
			} else if (status == 2) //если возникла ошибка при отправке голоса
			{          
				if (mVoteMessage != null) {
					component.deleteMessageImpl(mVoteMessage);
				}
				if (sms != null) {
					component.deleteUniqueImpl(sms);
				}
			}

			if (status == 1 && mUnique == null && mVoteMessage != null) {
				component.deleteMessageImpl(mVoteMessage);
			}
		});
	}

	@Override
	protected String getSuccessL10nKey() {
		return "toast_payment_success_vote";
	}

	@Override
	public void timeout() {
	}
}
