/*
 * Shows a promo row offering to send a gift. It shows the gift image and a text with the gift's
 * cost, taken from billing, and a tap anywhere on the row logs a statistics event and starts
 * sending that gift. The promo flag is fixed when the holder is built; it picks the statistics
 * label and is passed on to sendDirectPresent.
 */
package drug.vokrug.activity.mian.events.holder;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.billing.PaidService;
import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.objects.system.events.IPresentEvent;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.utils.payments.impl.Billing;

public class PresentPromoEventViewHolder extends EventViewHolder implements View.OnClickListener {
    private TextView info1;
    private final boolean promo;
    private ImageView present;
    private long presentId;

    public PresentPromoEventViewHolder(View view, boolean promo, IEventViewHolderPresenter iEventViewHolderPresenter) {
        super(view, iEventViewHolderPresenter);
        this.present = (ImageView) view.findViewById(R.id.present);
        this.info1 = (TextView) view.findViewById(R.id.first_info);
        this.present = (ImageView) view.findViewById(R.id.present);
        this.info1 = (TextView) view.findViewById(R.id.first_info);
        this.promo = promo;
        view.setOnClickListener(this);
        view.getRootView().setBackground(new ColorDrawable(ContextCompat.getColor(view.getContext(), R.color.elevation_01dp)));
    }

    @Override // drug.vokrug.activity.mian.events.holder.EventViewHolder
    public void onBind() {
        // The event is read only through IPresentEvent, so any event type with a present id can be
        // bound here.
        this.presentId = ((IPresentEvent) getEvent()).getPresentId();
        Billing billing = Components.getBilling();
        // Billing may be null and may have no PRESENT service. Either case gives a null
        // paidService, and the text falls back to "?". If the service costs 5, the text is
        // localizePlural("event_present_promo", 5).
        PaidService paidService = billing != null ? billing.getPaidService(PaidService.Type.PRESENT) : null;
        this.info1.setText(paidService == null ? "?" : L10n.localizePlural("event_present_promo", paidService.getCost()));
        ImageHelperKt.showServerImage(this.present, ImageType.GIFT.getBigRef(this.presentId), ShapeProvider.ORIGINAL);
    }

    @Override // drug.vokrug.activity.mian.events.holder.EventViewHolder, android.view.View.OnClickListener
    public void onClick(View view) {
        // Promo rows are logged as "EventCellPromo" and other rows as "EventCellNew", both under
        // the sendGift action.
        UnifyStatistics.clientScreenSelectContact("sendGift", this.promo ? "EventCellPromo" : "EventCellNew");
        // Uses the presentId stored by the last bind.
        sendDirectPresent(this.presentId, this.promo);
    }
}
