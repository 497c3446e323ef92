/*
 * Sends the current user's profile as command 32: birth date and gender, then the text fields,
 * then the nick. On a false answer it sends a fresh command, built from the profile as it is at
 * that time, with the attempt count raised by one.
 */
package drug.vokrug.system.command;

import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.Config;
import drug.vokrug.utils.UserInfoStorage;

import java.util.Calendar;

public class SendUserInfoCommand extends Command {

    /**
     * Read once when the class loads, so later config changes do not apply.
     */
    private static final int maxAttempts = (int) Config.getLongValue(Config.SAVE_USER_INFO_MAX_ATTEMPTS_KEY);

    private final int attempt;

    public SendUserInfoCommand() {
        this(0);
    }

    private SendUserInfoCommand(int attempt) {
        super(32);
        CurrentUserInfo user = UserInfoStorage.getCurrentUser2();
        Calendar calendar = user.getBirthday();
        long year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is sent as 0.
        long month = calendar.get(Calendar.MONTH);
        long day = calendar.get(Calendar.DAY_OF_MONTH);
        addParam(new Long[]{year, month, day, Long.valueOf(user.getGender())});
        addParam(new String[]{user.getName(), user.getSurname(), user.getCity(), user.getRegion(), user.getStatus(), user.getAbout()});
        addParam(user.getNick());
        this.attempt = attempt;
    }

    @Override
    protected void onResult(long timeout, Object[] argv) {
        // Attempt starts at 0 and a retry follows while attempt <= maxAttempts. With a maximum of
        // 3, up to four retries follow the first send.
        if (!(Boolean) argv[0] && attempt <= maxAttempts) {
            SendUserInfoCommand c = new SendUserInfoCommand(attempt + 1);
            c.send();
        }
    }
}
