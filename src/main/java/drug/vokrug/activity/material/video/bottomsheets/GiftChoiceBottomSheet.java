/*
 * Shows a grid of gifts for a video stream and charges for the one the user picks. show() first
 * looks up the gift paid service and falls back to an explanatory dialog when there is none. The
 * constructor builds a three-column grid whose first row is a full-width caption, and it loads
 * gift ids from the streaming config JSON. A tap on a gift closes the sheet and starts the billing
 * flow. On success, StreamGiftPurchaseExecutor sends a StreamPresentCommand with the stream, its
 * hoster and the gift id.
 */
package drug.vokrug.activity.material.video.bottomsheets;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.dagger.Components;
import drug.vokrug.bottomsheet.LongBottomSheet;
import drug.vokrug.system.Config;
import drug.vokrug.system.StreamingConfig;
import drug.vokrug.system.video.VideoStream;
import drug.vokrug.system.video.commands.StreamPresentCommand;
import drug.vokrug.stats.Statistics;
import drug.vokrug.utils.dialog.ConfirmDialog;
import drug.vokrug.utils.payments.BillingUtils;
import drug.vokrug.utils.payments.IPaidService;
import drug.vokrug.utils.payments.IPurchaseExecutor;
import drug.vokrug.views.MaterialProgressBar;
import drug.vokrug.views.PresentView;

import java.util.ArrayList;
import java.util.List;

class GiftChoiceBottomSheet extends LongBottomSheet {
    private final GridLayoutManager layoutManager;
    private final Adapter adapter;
    private final String title;
    private final String subtitle;
    private final VideoStream stream;
    private final IPaidService giftPaidService;

    private GiftChoiceBottomSheet(FragmentActivity activity, VideoStream stream, IPaidService giftPaidService) {
        super(activity, null, null);

        title = L10n.localize("profile_menu_present");

        adapter = new Adapter(activity);
        layoutManager = new GridLayoutManager(activity, 3);
        this.stream = stream;
        // Position 0 is the caption and spans all three columns; every gift takes one cell.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == Adapter.DATA) {
                    return 1;
                } else {
                    return layoutManager.getSpanCount();
                }
            }
        });

        setContentAdapter(adapter);
        setLayoutManager(layoutManager);
        this.giftPaidService = giftPaidService;
        setTitle(title);
        // Picks the plural form of the cost line from the service's cost; the caption row shows it
        // together with the title.
        subtitle = L10n.localizePlural("photo_wall_write_cost_second_line", giftPaidService.getCost());
        setSubtitle(subtitle);

        // Holders are created only after the constructor returns, so the title and subtitle that
        // the caption row reads are already set.
        StreamingConfig config = Config.VIDEO_STREAM.objectFromJson(StreamingConfig.class);
        adapter.updateData(config.giftList);
    }

    public static void show(FragmentActivity activity, VideoStream stream) {
        // A null service means paid gifts are unavailable; the sheet is then never built.
        IPaidService giftPaidService = Components.getBilling().getPaidService("j");
        if (giftPaidService == null) {
            ConfirmDialog.showTextWithOkButton(activity, L10n.localize("streaming_gift_paid_services_not_available"));
        } else {
            new GiftChoiceBottomSheet(activity, stream, giftPaidService).show();
        }
    }

    @Override
    protected float initialScrollOffset() {
        return 0.5f;
    }

    @Override
    protected int initialScrollToPosition() {
        return 10;
    }

    /**
     * purchasedFromWallet sends the command without the inherited unique value, and purchased
     * sends it with that value; the amount argument is not passed on.
     */
    private static class StreamGiftPurchaseExecutor extends IPurchaseExecutor {
        private final long streamId;
        private final long hosterId;
        private final long id;

        StreamGiftPurchaseExecutor(long streamId, long hosterId, long id) {
            this.streamId = streamId;
            this.hosterId = hosterId;
            this.id = id;
        }

        @Override
        public void purchasedFromWallet(int amount) {
            new StreamPresentCommand(streamId, hosterId, id).send();
        }

        @Override
        public void purchased() {
            new StreamPresentCommand(streamId, hosterId, id, unique).send();
        }
    }

    private class Adapter extends RecyclerView.Adapter {
        private static final int DATA = 2;
        private static final int CAPTION = 4;

        private final FragmentActivity activity;
        private List<Long> list = new ArrayList<>();

        public Adapter(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * Copies the given ids into the adapter's own list, so later changes to the config list do
         * not reach the grid; a null argument makes addAll throw.
         */
        private void updateData(List<Long> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;

            if (viewType == CAPTION) {
                view = LayoutInflater.from(activity).inflate(R.layout.stream_present_caption, parent, false);
                ((TextView) view.findViewById(R.id.title)).setText(title);
                ((TextView) view.findViewById(R.id.subtitle)).setText(subtitle);
            } else {
                view = LayoutInflater.from(activity).inflate(R.layout.stream_present_item, parent, false);
            }

            return new ViewHolder(view, activity);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Subtracts one for the caption row, so position 1 binds list[0] and position 3 binds
            // list[2].
            if (getItemViewType(position) == DATA && holder instanceof ViewHolder) {
                ((ViewHolder)holder).bind(list.get(position - 1));
            }
        }

        @Override
        public int getItemCount() {
            // The extra item is the caption, so an empty gift list still shows one row.
            return list.size() + 1;
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            // Stops the animation only for rows whose root is a MaterialProgressBar; every other
            // row is left as is.
            if (holder.itemView instanceof MaterialProgressBar) {
                ((MaterialProgressBar)holder.itemView).stopAnimation();
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return CAPTION;
            } else {
                return DATA;
            }
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private final FragmentActivity activity;

        public ViewHolder(View itemView, FragmentActivity activity) {
            super(itemView);
            this.activity = activity;
        }

        /**
         * Casts itemView to PresentView, so the root of stream_present_item must be one. The click
         * dismisses this sheet before the billing flow starts and passes the gift id to both the
         * executor and executePaidAction.
         */
        public void bind(long giftId) {
            ((PresentView)itemView).setPresentSize(PresentView.PresentSize.small);
            ((PresentView)itemView).setPresentId(giftId);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GiftChoiceBottomSheet.this.dismiss();
                    BillingUtils.executePaidAction(activity, null, giftPaidService,
                            Statistics.PaymentActions.videoStreamPresent,
                            new StreamGiftPurchaseExecutor(stream.getId(), stream.getHosterId(), giftId), giftId);
                }
            });
        }
    }
}
