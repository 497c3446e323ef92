package drug.vokrug.system.component.invites;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.invites.IInvitesUIFactory;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.user.IFriendsUseCases;

import io.reactivex.functions.Action;

import java.util.List;
import java.util.Map;

/**
 * Builds the invite views of one screen (source: IInvitesUIFactory.SOURCE_*) from the invites
 * config, the installed invite apps and their helpers, as InvitesComponent.createUIHelper hands
 * them over. The promo header offers the promoted app; the invites screen header lists every
 * installed app. Tapping an app reports the contacts (when the config asks) and opens the app's
 * share target.
 */
public class InvitesUIFactory implements IInvitesUIFactory {

    private final Context context;
    private final InviteConfig cfg;
    private final CurrentUserInfo currentUser;
    private final List<InviteApp> installedApps;
    private final Map<String, InviteAppHelper> packageNameToHelper;
    private final InviteApp promoteApp;
    private final int source;
    /**
     * Set after construction and may stay null. The close mark then only hides the row.
     */
    private Action hideAction;

    public InvitesUIFactory(Context context, InviteConfig cfg, CurrentUserInfo currentUser, List<InviteApp> installedApps,
                            Map<String, InviteAppHelper> packageNameToHelper, InviteApp promoteApp, int source) {
        this.context = context;
        this.cfg = cfg;
        this.currentUser = currentUser;
        this.installedApps = installedApps;
        this.packageNameToHelper = packageNameToHelper;
        this.promoteApp = promoteApp;
        this.source = source;
    }

    /**
     * A row offering the promoted app, with a close mark that runs the hide action. With no
     * promoted app the row is there but gone.
     */
    @Override
    public View createPromoHeader(Context context, String inviteSource) {
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // A gone view instead of null lets callers add the result unconditionally.
        if (promoteApp == null) {
            header.setVisibility(View.GONE);
            return header;
        }
        TextView text = createAppRow(context, promoteApp);
        // Zero width with weight 1 gives the app row all the space the close mark leaves.
        header.addView(text, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        TextView close = new TextView(context);
        // The multiplication sign serves as the close mark.
        close.setText("\u00D7");
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(v -> {
            // Hidden before the action runs, so the row goes even if the action fails.
            header.setVisibility(View.GONE);
            runHideAction();
        });
        header.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return header;
    }

    @Override
    public void setHideAction(Action hideAction) {
        this.hideAction = hideAction;
    }

    /**
     * Puts the promo header on top of the list when an app is promoted.
     */
    public void setupPromoHeader(ListView list, IFriendsUseCases friendsUseCases, String inviteSource) {
        // Without a promoted app no header is added at all, unlike createPromoHeader, which
        // returns a gone view.
        if (list == null || promoteApp == null) return;
        // Added as not selectable, so the list does not treat the header as an item.
        list.addHeaderView(createPromoHeader(list.getContext(), inviteSource), null, false);
    }

    /**
     * One header row per installed invite app, in the order the config offers them.
     */
    public void createHeaderInInvites(ListView listView, String inviteSource) {
        if (listView == null) return;
        for (InviteApp app : installedApps) {
            // Apps without a helper get no row, since tapping one would do nothing.
            if (packageNameToHelper.get(app.packageName) == null) continue;
            listView.addHeaderView(createAppRow(listView.getContext(), app), null, false);
        }
    }

    private TextView createAppRow(Context ctx, InviteApp app) {
        TextView row = new TextView(ctx);
        // launcherIconName is null for apps it was never set on.
        String label = app.launcherIconName != null ? app.launcherIconName : app.packageName;
        row.setText(L10n.localize("invite_btn_text") + " " + label);
        row.setPadding(24, 24, 24, 24);
        row.setOnClickListener(v -> invite(ctx, app));
        return row;
    }

    private void invite(Context ctx, InviteApp app) {
        InviteAppHelper helper = packageNameToHelper.get(app.packageName);
        if (helper == null) return;
        // The server command goes out before the share target opens.
        helper.sendLargeCommand(ctx);
        helper.openApp(ctx);
    }

    private void runHideAction() {
        if (hideAction == null) return;
        // A failing hide action is logged and does not escape the click handler.
        try {
            hideAction.run();
        } catch (Throwable t) {
            CrashCollector.logException(t);
        }
    }
}
