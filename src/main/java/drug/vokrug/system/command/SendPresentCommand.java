/*
 * Sends a present to a user as a chat payment command with code 57. When both the current user and
 * message storage exist, the constructor adds a local PresentMessage to the dialog with that user,
 * so it shows before the server answers. The success, failure and listener callbacks all go to
 * handleResult. It reads a Long array of status, money, remote chat id, remote message id and an
 * optional fifth value, and records statistics on the calling thread. It then applies storage
 * changes on the UI thread: status 0 rebinds local ids to server ones, status 2 removes the
 * message, and status 1 removes it only when no unique value was given.
 */
package drug.vokrug.system.command;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.chat.Chat;
import drug.vokrug.system.chat.PresentMessage;
import drug.vokrug.system.component.MessageStorageComponent;
import drug.vokrug.utils.ThreadingUtils;
import drug.vokrug.utils.TimeUtils;
import drug.vokrug.utils.UnifyStatistics;
import drug.vokrug.utils.image.PresentsProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SendPresentCommand extends ChatPaymentCommand implements ICommandListener {
	public static final String TAG = "SendPresentCommand";

    /**
     * True when a unique value was passed, and also for the no-argument constructor;
     * ignoreNoMoneyResult returns it.
     */
    private final boolean withSms;
	@Nullable
	private final Long mUnique;
	private final String mText;
	private final Long mPresentId;
	@Nullable
	private final Long userId;
    @UnifyStatistics.AndroidAppGiftSourcesSource
    private final String source;

	/**
	 * Dialog with the recipient. It is set only when the current user and storage both exist at
	 * construction; when it is null, the chat id update is skipped.
	 */
	private Chat chat;
	@Nullable private PresentMessage mPresentMessage;
	
	public SendPresentCommand(@NotNull Long userId, Long presentId, String text,
							  @UnifyStatistics.AndroidAppGiftSourcesSource String source) {
		this(userId, presentId, text, null, source);
	}

	public SendPresentCommand(@NotNull Long userId, Long presentId, String text,
							  @Nullable Long sms,
							  @UnifyStatistics.AndroidAppGiftSourcesSource String source) {
		super(57);
		// The server reads params in this order: a pair of recipient id and present id, then the
		// text, then the unique value, which may be null.
		addParam(new Long[]{userId, presentId});
		addParam(text);
		addParam(sms);

		this.userId = userId;
		this.mPresentId = presentId;
		this.mUnique = sms;
		this.mText = text;
		withSms = sms != null;
        this.source = source;
		
		CurrentUserInfo user = Components.getCurrentUser();
		MessageStorageComponent mesComp = Components.getMessageStorageComponent();
		// Without a current user or storage no local message is made, so handleResult later finds
		// mPresentMessage null and falls back to the unique value in the answer.
		if (user != null && mesComp != null) {
			chat = mesComp.getDialogWithUser(this.userId);
			mPresentMessage = new PresentMessage(chat.getChatId(), user.getId(), 
					null, TimeUtils.getCurrentServerTime(), mPresentId, mText);
			mesComp.addMessage(mPresentMessage, mUnique);
		}
	}
	
	/**
	 * Adds no params and no local message, so handleResult can only find the stored message
	 * through the fifth value of the answer.
	 */
	public SendPresentCommand() {
		super(57);
        withSms = true;
        mUnique = null;
        mText = null;
        mPresentId = null;
		userId = null;
        source = "unknown";
	}
	
	@Override
	public void onOKResult(@NotNull Object[] result) {
        handleResult(result);
	}

    @Override
    public void onFailResult(Object[] result) {
        handleResult(result);
    }

    @Override
    public boolean ignoreNoMoneyResult() {
        return withSms;
    }

    @Override
	public void commandReceived(Long id, Object[] result) {
        handleResult(result);
	}

	private void handleResult(Object[] result) {
        // The fifth entry is optional, so a four-entry array leaves sms null.
        Long[] data = (Long[]) result[0];

		int status = data[0].intValue();
		long money = data[1].longValue();
		Long remoteChatId = data[2];
		Long remoteMessageId = data[3];
        Long sms = data.length > 4 ? data[4] : null;

        CurrentUserInfo user = Components.getCurrentUser();
        if (user == null) {
            return;
        }
		// The coins in money reach the balance repository through PaymentCommand.handleAnswer.
		MessageStorageComponent component = Components.getMessageStorageComponent();

        if (status == 0) {
			Long presentId = mPresentId;
			// Without a known present id, the stored message is located, and the id of its
			// present's category from PresentsProvider is used instead.
			if (presentId == null) {
				PresentMessage mPresentMessage = this.mPresentMessage;
				if (mPresentMessage == null && sms != null && component != null) {
					mPresentMessage = (PresentMessage) component.getUniqueMessage(sms);
				}
				if (mPresentMessage != null) {
					presentId = PresentsProvider.getInstance()
							.getCategoryOfPresent(mPresentMessage.getPresentId()).getId();
				}
			}
			if (presentId != null) {
                UnifyStatistics.clientSendGift(presentId.intValue());
			}
            UnifyStatistics.clientGiftBought(source);
        }

        // When storage is missing, the statistics above are the only effect.
        if (component == null) return;

		// The lambda captures the locals read from the answer and runs the storage changes on the
		// UI thread.
		ThreadingUtils.runOnUIThread(() -> {
			if (status == 0) // если отправка подарка прошла успешно
			{
				if (chat != null && remoteChatId > 0) {
					component.updateChatIdImpl(remoteChatId, chat.getChatId());
				}
				// A local message object takes precedence, and the unique value is used to update
				// the stored message only when no local object exists.
				if (remoteMessageId != null && mPresentMessage != null) {					
					component.updateMessageIdImpl(mPresentMessage, remoteMessageId);
				}
				else if (remoteMessageId != null && sms != null) {
					component.updateUniqueMessageIdImpl(sms, remoteMessageId);
				}
				// Requests the recipient's presents with 4 as the first parameter and start offset
				// 0.
				if (userId != null) {
					(new UserPresentsCommand(userId, 4)).send();
				}
			} else if (status == 2) //если возникла ошибка при отправке подарка
			{          
				if (mPresentMessage != null) {
					component.deleteMessageImpl(mPresentMessage);
				}
				if (sms != null) {
					component.deleteUniqueImpl(sms);
				}
			}

			// Status 1 drops the local message only when no unique value was given; when one was
			// given, the message is kept, and ignoreNoMoneyResult returns true in that case.
			if (status == 1 && mUnique == null && mPresentMessage != null) {
				component.deleteMessageImpl(mPresentMessage);
			}
		});
	}

	@Override
	public String getSuccessL10nKey() {
		return "toast_payment_success_present";
	}

	/**
	 * A timeout does nothing, so any local message stays in storage.
	 */
	@Override
	public void timeout() {
	}
}
