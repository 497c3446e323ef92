/*
 * Shows the VIP info screen to users who already have VIP. It inflates its layout, loads the
 * current user's small avatar into the icon, tiles a pattern bitmap across the background view and
 * logs an open event.
 */
package drug.vokrug.activity.vip;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.common.domain.UserUseCasesKt;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.stats.Statistics;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.widget.BaseFragment;

public class VipInfoFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vip_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UserInfo info = Components.getUserStorageComponent().getCurrentUser();
        final ImageView avaIcon = (ImageView) view.findViewById(R.id.vip_icon);
        // Posting queues the avatar load on the icon's message queue, so it runs after the current
        // layout pass instead of during onViewCreated.
        avaIcon.post(() -> ImageHelperKt.showSmallUserAva(avaIcon, UserUseCasesKt.toSharedUser(info), ShapeProvider.TV));

        // The background view with this id must exist in the layout, because createBackground uses
        // it without a null check.
        createBackground(view.findViewById(R.id.background));

        //Статистика открытия страницы Vip - информации
        Statistics.userAction("vip.info.open");
    }

    private void createBackground(View view) {
        Resources res = getResources();
        try {
            // The repeat mode in both directions tiles the pattern across the whole view.
            Bitmap bitmap = BitmapFactory.decodeResource(res, R.drawable.bg_vip_pattern);
            BitmapDrawable bg = new BitmapDrawable(res, bitmap);
            bg.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            view.setBackgroundDrawable(bg);
        } catch (OutOfMemoryError error) {
            // If decoding runs out of memory, the error is logged and the view keeps its existing
            // background.
            CrashCollector.logException(error);
        }
    }

}
