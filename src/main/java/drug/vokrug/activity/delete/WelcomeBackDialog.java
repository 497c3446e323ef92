/*
 * Shows a dialog with a sticker image and a single button that only closes it; getLayout supplies
 * the layout and onViewCreated wires the views once the base dialog has inflated them.
 */
package drug.vokrug.activity.delete;

import android.view.View;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.drawable.DrawableFactory;
import drug.vokrug.system.component.ImageCacheComponent;
import drug.vokrug.utils.dialog.CustomDialog;

public class WelcomeBackDialog extends CustomDialog<WelcomeBackDialog> {
    @Override
    protected int getLayout() {
        return R.layout.dialog_welcome_back_deleted_user;
    }

    @Override
    protected void onViewCreated(View root) {
        super.onViewCreated(root);
        ImageView img = (ImageView) root.findViewById(R.id.img);
        // The sticker is looked up by a fixed id through the shared stickers provider, which loads
        // it into the image view.
        ImageCacheComponent.get().getStickersProvider().loadMessageImage(167L, img);
        View btn = root.findViewById(R.id.good);
        btn.setBackgroundDrawable(DrawableFactory.createButton(getActivity(), -1));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
