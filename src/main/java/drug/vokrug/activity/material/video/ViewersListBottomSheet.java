/*
 * Opens a paged list of a stream's viewers in a LongUsersBottomSheet. MyDataProvider loads the
 * viewers page by page with a cursor that the server returns. A tap opens the commentator menu
 * when the host is a StreamingActivity and the user's profile otherwise. Two item decorations draw
 * a silver and a golden badge pair around the avatars of the stream's last vote user and last
 * present user. Both ids are read once, when the sheet opens.
 */
package drug.vokrug.activity.material.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.ralvilin.util.ICollection;

import drug.vokrug.R;
import drug.vokrug.activity.material.LongUsersBottomSheet;
import drug.vokrug.activity.material.main.search.todo.RxUtils;
import drug.vokrug.activity.material.video.bottomsheets.StreamBottomSheetsFactory;
import drug.vokrug.activity.profile.ProfileActivity;
import drug.vokrug.objects.business.UserInfo;
import drug.vokrug.system.UserInfoFactory;
import drug.vokrug.system.command.Command;
import drug.vokrug.system.video.VideoStream;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ViewersListBottomSheet {

    public static void show(Activity activity, VideoStream stream) {
        LongUsersBottomSheet bs = LongUsersBottomSheet.show(activity, new MyDataProvider(stream.getId()) {
            @Override
            protected void onDataClick(UserInfo info, LongUsersBottomSheet sheet) {
                if (activity instanceof StreamingActivity) {
                    StreamBottomSheetsFactory.showCommentatorMenuBottomSheet((FragmentActivity) activity, info, stream);
                } else {
                    ProfileActivity.startProfile(activity, info.getId(), "LiveBroadcastLikesUsers");
                }
            }
        }, new LongUsersBottomSheet.L10nProvider() {
            @Override
            public String getEmptyStateL10nKey() {
                return "streaming_spectators_empty";
            }

            @Override
            public long getEmptyStateSticker() {
                return 600;
            }

            @Override
            public String getHeaderL10nKey() {
                return "streaming_spectators";
            }
        });
        bs.setStartScrollParams(9, 0.5f);

        // RecyclerView draws decorations in the order they were added, so if one user holds both
        // ids, the golden pair is painted over the silver one.
        addDecorator(bs, activity, stream.getLastVoteUserId(), R.drawable.rating_left_silver_decor);
        addDecorator(bs, activity, stream.getLastPresentUserId(), R.drawable.rating_left_golden_decor);
    }

    /**
     * The bitmap is decoded once per decorator, and one Matrix is reused on every draw. Each
     * onDrawOver pass looks up the user's adapter position again, so the badge follows the row as
     * pages load or scroll. Nothing is drawn when the user is absent (position below 0) or the row
     * has no bound holder.
     */
    private static void addDecorator(LongUsersBottomSheet bottomSheet, Context context, long decorUser, int drawableRes){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), drawableRes);
        Matrix matrix = new Matrix();

        bottomSheet.getRecycler().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int position = bottomSheet.getAdapter().findUserPosition(decorUser);

                if (position < 0) {
                    return;
                }

                RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    View root = holder.itemView;
                    View avatar = root.findViewById(R.id.container);
                    // Scales the bitmap to 1.2 times the avatar height; with a 100px avatar and a
                    // 50px bitmap, scale is 2.4 and the badge is 120px tall.
                    float scale = 1.2f * avatar.getHeight() / (float) bmp.getHeight();
                    matrix.reset();
                    matrix.setScale(scale, scale);
                    // Puts the scaled bitmap's right edge 0.4 avatar widths left of the avatar's
                    // right edge. ty centres it vertically: with a 100px avatar and a 120px badge
                    // it starts 10px above the avatar.
                    float tx = avatar.getRight() - 0.4f * avatar.getWidth() - scale * (float) bmp.getWidth();
                    float ty = avatar.getTop() - 0.5f * (scale * (float) bmp.getHeight() - (float) avatar.getHeight());
                    // The avatar's left and top are relative to its parent; adding the row's
                    // position turns them into recycler coordinates when that parent is the row
                    // root.
                    tx += root.getLeft();
                    ty += root.getTop();
                    matrix.postTranslate(tx, ty);

                    c.drawBitmap(bmp, matrix, paint);

                    // Mirrors the already-placed matrix across the vertical line through the
                    // avatar's centre, so the second copy lands on the opposite side, flipped.
                    matrix.postScale(-1, 1, root.getLeft() + avatar.getLeft() + 0.5f * avatar.getWidth(),
                            root.getTop() + avatar.getTop() + 0.5f * avatar.getHeight());
                    c.drawBitmap(bmp, matrix, paint);
                }
            }
        });
    }

    /**
     * Accumulates every page in users. cursor starts null and then holds the server's next cursor;
     * the string "0" marks the last page.
     */
    private static abstract class MyDataProvider extends LongUsersBottomSheet.DataProvider {
        private String cursor;
        private boolean fullList = false;
        private boolean requestRunning = false;
        private final long streamId;
        /**
         * Pages are appended while the sheet may be reading the list; this list type lets readers
         * iterate over a snapshot without ConcurrentModificationException.
         */
        private List<UserInfo> users = new CopyOnWriteArrayList<>();

        MyDataProvider(long streamId) {
            this.streamId = streamId;
        }

        @Override
        protected boolean isFullList() {
            return fullList;
        }

        @Override
        protected List<UserInfo> getList() {
            return users;
        }

        @Override
        protected void requestNextData() {
            // The flag is cleared when the reply arrives or when the request fails.
            requestRunning = true;

            RxUtils.observableFrom(new ViewersListCommand(streamId, cursor))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> requestRunning = false)
            .subscribe(response -> {
                // response[0] holds the user collections and response[1] the cursor for the next
                // request.
                ICollection<String>[] cols = (ICollection<String>[]) response[0];
                cursor = (String) response[1];

                users.addAll(UserInfoFactory.getInstance().parseUsers(cols));

                fullList = "0".equals(cursor);
                requestRunning = false;
                onNewData();
            }, RxUtils.LOG_THROWABLE);
        }

        @Override
        public boolean isRequestRunning() {
            return requestRunning;
        }
    }

    private static class ViewersListCommand extends Command {
        ViewersListCommand(long streamId, String cursor) {
            super(223);
            // The stream id and page size go in one long array; the cursor follows as a separate
            // parameter and is null on the first page.
            addParam(new long[]{streamId, LIMIT});
            addParam(cursor);
        }
    }
}
