package drug.vokrug.objects.business;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A Snapchat profile link: opens in the Snapchat app when it is installed; otherwise the same address is
 * offered to whatever app can show it (none for an app-only scheme, and then nothing opens).
 */
public class SnapchatLink extends SocialNetwork.Link {

    public SnapchatLink(SocialNetwork sn, String id) {
        super(sn, id);
    }

    @Override
    public void openApp(Context context) {
        Intent intent = getIntent();
        if (!isAppInstalled(context)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(socialNetwork.uriScheme + id));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
