/*
 * Shows one user's presents as pages of 102 in the table supplied by PresentTableActivity, reading
 * them from the user kept in UserInfoStorage. open sends a first UserPresentsCommand and starts
 * the activity with the user id in the extras. Each page change sends another command while fewer
 * presents are loaded than the server's total and the page needs more. Every UserPresentsCommand
 * delivered to listenForCommandResult reloads the table. Page contents, status text and paging
 * buttons all come from the loaded set size and the total count.
 */
package drug.vokrug.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.objects.business.PresentInfo;
import drug.vokrug.objects.system.PresentViewInfo;
import drug.vokrug.system.command.UserPresentsCommand;
import drug.vokrug.utils.UserInfoStorage;
import drug.vokrug.utils.dialog.PresentInfoDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UserPresentActivity extends PresentTableActivity {

    private Long userId;

    @Override
    protected CharSequence getTableTitle() {
        return getDefaultTitle();
    }

    public static void open(Long id, Activity context) {
        new UserPresentsCommand(id, 102).send();
        Intent intent = new Intent(context, UserPresentActivity.class);
        intent.putExtra("userId", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so userId is already set if the parent's onCreate calls any
        // of the overridden page methods; a missing extra gives 0.
        userId = getIntent().getLongExtra("userId", 0);
        super.onCreate(savedInstanceState);
    }

    protected String getDefaultTitle() {
        return L10n.localize("user_profile_presents");
    }

    @Override
    protected List<PresentViewInfo> getPresents(int pageno) {
        List<PresentViewInfo> model = new ArrayList<PresentViewInfo>();
        // The set is locked while iterating so that code using the same lock cannot change it
        // mid-walk. For page 1 the first loop skips items 0 to 101 and the second takes items 102
        // to 203, or fewer if the set ends sooner.
        final Set<PresentInfo> presentSet = UserInfoStorage.getUser2(userId).getPresents();
        synchronized (presentSet) {
            Iterator<PresentInfo> iterator = presentSet.iterator();
            // skip the presents of the previous pages
            int i = 0;
            while (i < pageno * 102) {
                iterator.next();
                i++;
            }
            while (i < (pageno + 1) * 102 && i < presentSet.size()) {
                final PresentInfo presentInfo = iterator.next();
                // Each row's listener captures its own presentInfo, so a click opens the dialog
                // for that present.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PresentInfoDialog.show(UserPresentActivity.this, presentInfo, "UserPresentActivity");
                    }
                };
                model.add(new PresentViewInfo(presentInfo.getPresentId(), onClickListener));
                i++;
            }
        }
        return model;
    }

    @Override
    protected String getStatusMessage(int pageno) {
        String statusMessage = null;
        Long presentsCount = UserInfoStorage.getUser2(userId).getTotalPresentsCount();

        // A null total means no count has arrived yet, and the "server doesn't respond" message is
        // shown.
        if (presentsCount == null) {
            statusMessage = L10n.localize("server_doesnt_respond_try_again_later");
        } else {
            int loadedPresentsCount = UserInfoStorage.getUser2(userId).getPresents()
                    .size();
            // Example: total 300 and 150 loaded; page 1 reaches up to 204, so it shows
            // "downloading", while page 0 (up to 102) shows no message.
            if ((loadedPresentsCount < presentsCount)
                    && (loadedPresentsCount < (pageno + 1) * 102)) {
                statusMessage = L10n.localize("downloading");
            }
        }
        return statusMessage;
    }

    @Override
    protected boolean hasNextPage(int pageno) {
        Long presentsCount = UserInfoStorage.getUser2(userId).getTotalPresentsCount();
        // With 204 presents, page 1 has no next page because 204 > 204 is false; an unknown total
        // also gives no next page.
        return presentsCount != null && presentsCount > (pageno + 1) * 102;
    }

    @Override
    protected boolean hasPreviousPage(int pageno) {
        return pageno > 0;
    }

    @Override
    protected void onPageChanged(int pageno) {
        Long presentsCount = UserInfoStorage.getUser2(userId).getTotalPresentsCount();
        if (presentsCount != null) {
            // Requests more only when the server has more than is loaded and the current page
            // reaches past what is loaded, passing the loaded count with the user id.
            int total = (int)(long)presentsCount;
            int loadedPresentsCount = UserInfoStorage.getUser2(userId).getPresents()
                    .size();
            if ((loadedPresentsCount < total)
                    && (loadedPresentsCount < (pageno + 1) * 102)) {
                new UserPresentsCommand(userId, (long) 102,  loadedPresentsCount).send();
            }
        }
    }

    @Subscribe
    public void listenForCommandResult(UserPresentsCommand cmd){
        // Rebuilds the current page from storage through getPresents after a presents command
        // result arrives.
        reload();
    }

}
