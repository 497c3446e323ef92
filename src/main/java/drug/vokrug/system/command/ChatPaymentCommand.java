package drug.vokrug.system.command;

/**
 * Base for paid chat commands whose answer begins with a pair of balances; subclasses decide the
 * success message and whether a no-money result is ignored.
 */
public abstract class ChatPaymentCommand extends PaymentCommand {

    protected static final int NO_MONEY_RESULT = 1;
    protected static final int RESULT_ERROR = 2;
    public static final int OK_RESULT = 0;

    public ChatPaymentCommand(Integer opCode) {
        super(opCode);
    }

    @Override
    protected void parseAnswer(long requestId, Object[] commands) {
        // The first answer element must be a Long array of at least two entries, or the cast or
        // index throws.
        Long[] statuses = (Long[]) commands[0];
        long balance = statuses[0];
        long myBalance = statuses[1];
        handleAnswer(commands, balance, myBalance);
    }

    @Override
    protected abstract boolean ignoreNoMoneyResult();

    @Override
    protected abstract String getSuccessL10nKey();
}
