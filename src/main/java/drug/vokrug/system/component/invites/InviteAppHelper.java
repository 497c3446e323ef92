/*
 * Builds and launches a plain-text share intent aimed at one messaging app, and can send collected
 * phone numbers in a MassInviteCommand. When the config enables deep links and a current user
 * exists, the constructor requests a Branch profile link and getInviteMessage swaps the invite
 * text for Branch share text. openApp uses getSendIntent, which in turn uses getInviteMessage.
 * sendLargeCommand depends on getAllPhones, which yields nothing here unless a subclass overrides
 * it.
 */
package drug.vokrug.system.component.invites;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.Html;

import drug.vokrug.L10n;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.permissions.PermissionsManager;
import drug.vokrug.system.BranchUseCases;
import drug.vokrug.system.command.MassInviteCommand;

import java.util.Collections;
import java.util.List;

class InviteAppHelper {

    protected final InviteConfig cfg;
    private final InviteApp app;

    InviteAppHelper(Context ctx, InviteApp app, InviteConfig cfg) {
        this.app = app;
        this.cfg = cfg;
        if (cfg.deeplinksEnabled) {
            CurrentUserInfo currentUser = Components.getCurrentUser();
            if (currentUser != null) {
                Components.getBranchUseCases().requestLink(ctx, BranchUseCases.ShareTypes.OPEN_PROFILE, BranchUseCases.ShareCampaign.INVITATION, currentUser, currentUser);
            }
        }
    }

    protected List<String> getAllPhones(Context ctx) {
        // This default empty list makes sendLargeCommand stop before sending anything.
        return Collections.emptyList();
    }

    protected void openApp(final Context ctx) {
        Intent sendIntent = getSendIntent();
        if (app.forcedActivity != null) {
            // A forced activity name pins the intent to that exact component of the app's package,
            // instead of letting the system pick one inside the package.
            sendIntent.setClassName(app.packageName, app.forcedActivity);
        }
        try {
            ctx.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            // A missing target app is logged to the crash collector and not rethrown, so the
            // caller gets no signal that the launch failed.
            CrashCollector.logException(e);
        }
    }

    public Intent getSendIntent() {
        String iText = getInviteMessage();
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        // The localized text may hold HTML markup. fromHtml followed by toString keeps only the
        // plain text.
        shareIntent.putExtra("android.intent.extra.TEXT", Html.fromHtml(iText).toString());
        shareIntent.setType("text/plain");
        shareIntent.setPackage(app.packageName);

        return shareIntent;
    }

    protected String getInviteMessage() {
        String iText = L10n.localize("invite_whatsap_text");
        CurrentUserInfo currentUser = Components.getCurrentUser();
        if (cfg.deeplinksEnabled && currentUser != null) {
            iText = Components.getBranchUseCases().getShareText(iText, BranchUseCases.ShareTypes.OPEN_PROFILE, currentUser, currentUser);
        }
        return iText;
    }

    public String getStatName() {
        return app.packageName;
    }

    void sendLargeCommand(Context ctx) {
        // The guards run in this order: config flag, READ_CONTACTS permission, then a non-empty
        // phone list. Failing any one of them sends nothing.
        if (!cfg.sendLargeCommand) {
            return;
        }

        if (!PermissionsManager.build(ctx, Manifest.permission.READ_CONTACTS).accessGranted()) {
            return;
        }
        List<String> allPhones = getAllPhones(ctx);
        if (allPhones.isEmpty()) {
            return;
        }

        new MassInviteCommand(allPhones, getStatName()).send();
    }

    public InviteApp getApp() {
        return app;
    }
}
