package drug.vokrug.system.component.invites;

/**
 * One app that invites can be sent through, as listed in the invites config (appList). Gson fills
 * packageName and forcedActivity; launcherIconName is set on the device to the app's label while
 * the installed apps are picked, and stays null for an app that is not installed.
 */
public class InviteApp {
    public String packageName;
    /**
     * When set, the share intent names this activity of the package instead of letting the system
     * pick one.
     */
    public String forcedActivity;
    /**
     * While null, invite rows show the package name instead.
     */
    public String launcherIconName;
}
