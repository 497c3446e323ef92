package drug.vokrug.activity.mask;

import android.view.View;
import android.widget.ImageView;

import drug.vokrug.R;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.uikit.recycler.ViewHolder;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;

/**
 * One cell of the mask grid: the small image of a mask; a click hands its id to the adapter's
 * clickAction.
 */
public class MaskViewHolder extends ViewHolder<Long> {

    private final ImageView image;
    /**
     * This is null until bind runs, so a click before binding passes null.
     */
    private Long maskId;

    public MaskViewHolder(MaskAdapter adapter, View itemView) {
        super(itemView);
        image = (ImageView) itemView.findViewById(R.id.avatar);
        itemView.setOnClickListener(view -> {
            // clickAction may throw; the exception is printed and the click is dropped.
            try {
                adapter.clickAction.accept(maskId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void bind(Long maskId) {
        this.maskId = maskId;
        // Every bind loads the image again, so a reused cell shows its new mask.
        ImageHelperKt.showServerImage(image, ImageType.MASK.getSmallRef(maskId), ShapeProvider.ORIGINAL);
    }
}
