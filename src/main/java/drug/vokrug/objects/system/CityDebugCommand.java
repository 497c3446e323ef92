package drug.vokrug.objects.system;

import drug.vokrug.dagger.Components;
import drug.vokrug.server.data.Command;

/**
 * The city debug report RegistrationActivity sends with a registration while the config's
 * city.debug.enabled is on (off by default): the city the user entered, the city the app detected,
 * and the coordinates it detected it from. The tree names no command code for this report; CODE is
 * this project's choice, one no other command uses.
 */
public class CityDebugCommand extends Command {

    static final int CODE = 386;

    public CityDebugCommand(String enteredCity, String detectedCity, String latitude, String longitude) {
        super(CODE, Components.getCommandQueueComponent());
        // The parameters are sent in the order they are added. Swapping two, such as latitude and
        // longitude, changes the report itself.
        addParam(enteredCity);
        addParam(detectedCity);
        addParam(latitude);
        addParam(longitude);
    }
}
