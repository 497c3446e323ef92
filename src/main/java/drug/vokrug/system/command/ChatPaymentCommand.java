/*
 * Base class for paid chat commands. It reads the coin counters from a server answer, merges them
 * with the stored balance and passes the result to the inherited handleAnswer. Subclasses decide
 * whether a no-money result is ignored and which localization key marks success.
 */
package drug.vokrug.system.command;

import drug.vokrug.billing.Balance;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.dagger.Components;

public abstract class ChatPaymentCommand extends PaymentCommand {

    protected static final int NO_MONEY_RESULT = 1;
    protected static final int RESULT_ERROR = 2;
    public static final int OK_RESULT = 0;

    public ChatPaymentCommand(Integer opCode) {
        super(opCode);
    }

    @Override
    public void parseAnswer(long requestId, Object[] commands) {
        // The answer's first element must be a Long array with at least two entries; index 0 goes
        // to handleAnswer on its own, and index 1 becomes the second Balance argument.
        Long[] statuses = (Long[]) commands[0];
        long balance = statuses[0];
        long myBalance = statuses[1];
        // The answer carries coins only; the other counters keep their stored values.
        IBalanceRepository repository = Components.getBalanceRepository();
        // With no repository, every counter other than the two from the answer comes out as zero.
        Balance stored = repository != null ? repository.getBalance() : new Balance(new Long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L});
        handleAnswer(commands, balance, new Balance(0, myBalance, stored.getDiamonds(), stored.getWithdrawal(),
                stored.getFreezeWithdrawal(), stored.getCasinoChips(), stored.getVipScore()));
    }

    @Override
    public abstract boolean ignoreNoMoneyResult();

    @Override
    public abstract String getSuccessL10nKey();
}
