/*
 * Builds the anonymous registration command 1 in two forms: login and password, or phone. Both
 * forms read the operator code from the client core's phone info and send the birthday as year,
 * Calendar month and day. The phone form also adds the Android ID, which it reads through the
 * static context. Both forms send the sex as its own parameter.
 */
package drug.vokrug.system.command;

import android.content.Context;
import android.provider.Settings;

import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.server.data.Command;
import drug.vokrug.utils.StaticContext;

import java.util.Calendar;

public class RegistrationCommand extends Command {

    public RegistrationCommand(
            String login,
            String password,
            boolean male,
            String firstName,
            String lastName,
            final Calendar dateOfBirth,
            String locale,
            Long idChannel
    ) {
        super(1, Components.getCommandQueueComponent());
        DeviceInfo info = Components.getClientCore().getPhoneInfo();
        // The operator code is added only when it is known, so the first string array holds six
        // values or five and its length varies.
        if (info != null && info.hasOperatorCode()) {
            addParam(new String[]{
                    login,
                    password,
                    firstName,
                    lastName,
                    locale,
                    info.getOperatorCode()
            });
        } else {
            addParam(new String[]{
                    login,
                    password,
                    firstName,
                    lastName,
                    locale
            });
        }
        // Calendar.MONTH counts from zero, so a March birthday is sent as 2. idChannel goes at the
        // end of this array and is sent again below as its own parameter.
        addParam(new Long[]{Long.valueOf(dateOfBirth.get(Calendar.YEAR)),
                Long.valueOf(dateOfBirth.get(Calendar.MONTH)), Long.valueOf(dateOfBirth.get(Calendar.DAY_OF_MONTH)), idChannel});
        addParam(male);
        addParam(idChannel);
    }

    /**
     * Registration by phone: the server answers with a result code and sends the password by SMS.
     * Sent as the auth flow sends it: phone, nick, city, language, region, operator and device id;
     * then the birthday (month as Calendar.MONTH); then the sex.
     */
    public RegistrationCommand(
            String phone,
            String nick,
            Boolean male,
            String city,
            String language,
            final Calendar dateOfBirth,
            String regionCode
    ) {
        super(1, Components.getCommandQueueComponent());
        DeviceInfo info = Components.getClientCore().getPhoneInfo();
        // A missing phone info or operator code becomes an empty string, so the array always has
        // seven slots and each value keeps its position.
        String operatorCode = info != null && info.hasOperatorCode() ? info.getOperatorCode() : "";
        Context context = StaticContext.getInstance().getContext();
        // Without a context the device id is sent as an empty string and no settings lookup is
        // made.
        String deviceId = context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        addParam(new String[]{phone, nick, city, language, regionCode, operatorCode, deviceId});
        addParam(new Long[]{Long.valueOf(dateOfBirth.get(Calendar.YEAR)),
                Long.valueOf(dateOfBirth.get(Calendar.MONTH)), Long.valueOf(dateOfBirth.get(Calendar.DAY_OF_MONTH))});
        // Boolean.TRUE.equals turns a null sex into false, where unboxing null would throw.
        addParam(Boolean.TRUE.equals(male));
    }

    @Override
    public boolean isAnonymous() {
        return true;
    }
}
