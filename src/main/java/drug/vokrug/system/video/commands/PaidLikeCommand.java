/*
 * Payment command that sends a paid like for a stream on behalf of a customer, optionally tagged
 * with a unique value. It also acts as its own command listener, handing any received answer to
 * the inherited parseAnswer.
 */
package drug.vokrug.system.video.commands;

import com.ralvilin.net.client.ICommandListener;

import drug.vokrug.system.command.PaymentCommand;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PaidLikeCommand extends PaymentCommand implements ICommandListener {
    @Nullable
    private final Long unique;

    public PaidLikeCommand(long customer, long streamId) {
        this(customer, streamId, null);
    }

    public PaidLikeCommand(long customer, long streamId, @Nullable Long unique) {
        super(212);
        this.unique = unique;
        // Customer and stream go as one long array; the unique value, if given, follows as a
        // separate parameter.
        addParam(new long[]{customer, streamId});
        if (unique != null) {
            addParam(unique);
        }
    }

    /**
     * Creates the command with no parameters at all.
     */
    public PaidLikeCommand() {
        super(212);
        unique = null;
    }

    @Override
    public boolean ignoreNoMoneyResult() {
        // Only commands tagged with a unique value ignore a no-money result.
        return null != unique;
    }

    @Override
    public String getSuccessL10nKey() {
        return "toast_payment_success_vote";
    }

    @Override
    public void onOKResult(@NotNull Object[] objects) {
    }

    @Override
    public void onFailResult(Object[] objects) {
    }

    @Override
    public void timeout() {
    }

    @Override
    public void commandReceived(Long tag, Object[] answer) {
        parseAnswer(tag, answer);
    }
}
