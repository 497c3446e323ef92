/*
 * Binds the views of the top_streamers_bs layout to typed, final fields so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required child by id in a fixed order, stops at the first one that is
 * absent and throws with that id's resource name. The root must be a ConstraintLayout: it is cast
 * once for getRoot and again for mainLayout, so both refer to the same object. All fields are set
 * once in the private constructor and never change afterwards.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import drug.vokrug.uikit.UserInfoView;
import drug.vokrug.uikit.widget.AvatarView;
import drug.vokrug.uikit.widget.FlexibleTabLayout;
import drug.vokrug.uikit.widget.WavesView;
import drug.vokrug.video.R;

/**
 * Holds one reference per required view, all taken from the single view tree passed to bind, so a
 * new tree needs a new bind or inflate call.
 */
public final class TopStreamersBsBinding implements ViewBinding {
 /**
  * Root of the bound tree, exposed only through getRoot.
  */
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final AppBarLayout appBarLayout;

 @NonNull
 public final CollapsingToolbarLayout collapsingToolbar;

 @NonNull
 public final CoordinatorLayout coordinator;

 @NonNull
 public final LinearLayout divider;

 @NonNull
 public final ExtendedFloatingActionButton fab;

 /**
  * Same object as rootView, not a separate child: bind assigns the cast root here instead of
  * searching for an id.
  */
 @NonNull
 public final ConstraintLayout mainLayout;

 @NonNull
 public final AppCompatImageView streamPointsIcon;

 @NonNull
 public final AvatarView streamerAvatar;

 @NonNull
 public final UserInfoView streamerNick;

 @NonNull
 public final AppCompatTextView streamerPlace;

 @NonNull
 public final FlexibleTabLayout tabLayout;

 @NonNull
 public final FrameLayout tabs;

 @NonNull
 public final AppCompatImageView topFansBarBg;

 @NonNull
 public final ConstraintLayout topLayout;

 @NonNull
 public final ConstraintLayout topStreamersBar;

 @NonNull
 public final ViewPager topStreamersPager;

 @NonNull
 public final AppCompatTextView topStreamersTitle;

 @NonNull
 public final WavesView waves;

 @NonNull
 public final AppCompatTextView withdrawalAllTimeAmount;

 @NonNull
 public final ConstraintLayout withdrawalAllTimeContainer;

 @NonNull
 public final AppCompatTextView withdrawalAllTimeLabel;

 @NonNull
 public final AppCompatTextView withdrawalTodayAmount;

 @NonNull
 public final ConstraintLayout withdrawalTodayContainer;

 @NonNull
 public final AppCompatTextView withdrawalTodayLabel;

 /**
  * Private, so instances come only from bind, which has already checked every child argument
  * against null before calling it.
  */
 private TopStreamersBsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
     @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull CoordinatorLayout coordinator,
     @NonNull LinearLayout divider, @NonNull ExtendedFloatingActionButton fab,
     @NonNull ConstraintLayout mainLayout, @NonNull AppCompatImageView streamPointsIcon,
     @NonNull AvatarView streamerAvatar, @NonNull UserInfoView streamerNick,
     @NonNull AppCompatTextView streamerPlace, @NonNull FlexibleTabLayout tabLayout,
     @NonNull FrameLayout tabs, @NonNull AppCompatImageView topFansBarBg,
     @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout topStreamersBar,
     @NonNull ViewPager topStreamersPager, @NonNull AppCompatTextView topStreamersTitle,
     @NonNull WavesView waves, @NonNull AppCompatTextView withdrawalAllTimeAmount,
     @NonNull ConstraintLayout withdrawalAllTimeContainer,
     @NonNull AppCompatTextView withdrawalAllTimeLabel,
     @NonNull AppCompatTextView withdrawalTodayAmount,
     @NonNull ConstraintLayout withdrawalTodayContainer,
     @NonNull AppCompatTextView withdrawalTodayLabel) {
   this.rootView = rootView;
   this.appBarLayout = appBarLayout;
   this.collapsingToolbar = collapsingToolbar;
   this.coordinator = coordinator;
   this.divider = divider;
   this.fab = fab;
   this.mainLayout = mainLayout;
   this.streamPointsIcon = streamPointsIcon;
   this.streamerAvatar = streamerAvatar;
   this.streamerNick = streamerNick;
   this.streamerPlace = streamerPlace;
   this.tabLayout = tabLayout;
   this.tabs = tabs;
   this.topFansBarBg = topFansBarBg;
   this.topLayout = topLayout;
   this.topStreamersBar = topStreamersBar;
   this.topStreamersPager = topStreamersPager;
   this.topStreamersTitle = topStreamersTitle;
   this.waves = waves;
   this.withdrawalAllTimeAmount = withdrawalAllTimeAmount;
   this.withdrawalAllTimeContainer = withdrawalAllTimeContainer;
   this.withdrawalAllTimeLabel = withdrawalAllTimeLabel;
   this.withdrawalTodayAmount = withdrawalTodayAmount;
   this.withdrawalTodayContainer = withdrawalTodayContainer;
   this.withdrawalTodayLabel = withdrawalTodayLabel;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static TopStreamersBsBinding bind(@NonNull View rootView) {
   // Holds the id currently being looked up; when a lookup fails it still names that view, and the
   // code after the block reports it.
   int id;
   // Labeled block: each break skips the remaining lookups and the return and lands on the
   // exception below, so reaching the return means every view was found.
   missingId: {
     id = R.id.app_bar_layout;
     // ViewBindings.findChildViewById searches below the root for the id and returns null when
     // nothing matches, which is why each result is checked at once.
     AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
     if (appBarLayout == null) {
       break missingId;
     }

     id = R.id.collapsing_toolbar;
     CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
     if (collapsingToolbar == null) {
       break missingId;
     }

     id = R.id.coordinator;
     CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
     if (coordinator == null) {
       break missingId;
     }

     id = R.id.divider;
     LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
     if (divider == null) {
       break missingId;
     }

     id = R.id.fab;
     ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
     if (fab == null) {
       break missingId;
     }

     // No lookup and no null check here, because the root itself is the main layout; a root that
     // is not a ConstraintLayout fails with ClassCastException rather than the missing-id error.
     ConstraintLayout mainLayout = (ConstraintLayout) rootView;

     id = R.id.stream_points_icon;
     AppCompatImageView streamPointsIcon = ViewBindings.findChildViewById(rootView, id);
     if (streamPointsIcon == null) {
       break missingId;
     }

     id = R.id.streamer_avatar;
     AvatarView streamerAvatar = ViewBindings.findChildViewById(rootView, id);
     if (streamerAvatar == null) {
       break missingId;
     }

     id = R.id.streamer_nick;
     UserInfoView streamerNick = ViewBindings.findChildViewById(rootView, id);
     if (streamerNick == null) {
       break missingId;
     }

     id = R.id.streamer_place;
     AppCompatTextView streamerPlace = ViewBindings.findChildViewById(rootView, id);
     if (streamerPlace == null) {
       break missingId;
     }

     id = R.id.tab_layout;
     FlexibleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
     if (tabLayout == null) {
       break missingId;
     }

     id = R.id.tabs;
     FrameLayout tabs = ViewBindings.findChildViewById(rootView, id);
     if (tabs == null) {
       break missingId;
     }

     id = R.id.top_fans_bar_bg;
     AppCompatImageView topFansBarBg = ViewBindings.findChildViewById(rootView, id);
     if (topFansBarBg == null) {
       break missingId;
     }

     id = R.id.top_layout;
     ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
     if (topLayout == null) {
       break missingId;
     }

     id = R.id.top_streamers_bar;
     ConstraintLayout topStreamersBar = ViewBindings.findChildViewById(rootView, id);
     if (topStreamersBar == null) {
       break missingId;
     }

     id = R.id.top_streamers_pager;
     ViewPager topStreamersPager = ViewBindings.findChildViewById(rootView, id);
     if (topStreamersPager == null) {
       break missingId;
     }

     id = R.id.top_streamers_title;
     AppCompatTextView topStreamersTitle = ViewBindings.findChildViewById(rootView, id);
     if (topStreamersTitle == null) {
       break missingId;
     }

     id = R.id.waves;
     WavesView waves = ViewBindings.findChildViewById(rootView, id);
     if (waves == null) {
       break missingId;
     }

     id = R.id.withdrawal_all_time_amount;
     AppCompatTextView withdrawalAllTimeAmount = ViewBindings.findChildViewById(rootView, id);
     if (withdrawalAllTimeAmount == null) {
       break missingId;
     }

     id = R.id.withdrawal_all_time_container;
     ConstraintLayout withdrawalAllTimeContainer = ViewBindings.findChildViewById(rootView, id);
     if (withdrawalAllTimeContainer == null) {
       break missingId;
     }

     id = R.id.withdrawal_all_time_label;
     AppCompatTextView withdrawalAllTimeLabel = ViewBindings.findChildViewById(rootView, id);
     if (withdrawalAllTimeLabel == null) {
       break missingId;
     }

     id = R.id.withdrawal_today_amount;
     AppCompatTextView withdrawalTodayAmount = ViewBindings.findChildViewById(rootView, id);
     if (withdrawalTodayAmount == null) {
       break missingId;
     }

     id = R.id.withdrawal_today_container;
     ConstraintLayout withdrawalTodayContainer = ViewBindings.findChildViewById(rootView, id);
     if (withdrawalTodayContainer == null) {
       break missingId;
     }

     id = R.id.withdrawal_today_label;
     AppCompatTextView withdrawalTodayLabel = ViewBindings.findChildViewById(rootView, id);
     if (withdrawalTodayLabel == null) {
       break missingId;
     }

     // Argument order must match the constructor's parameter list exactly, because several
     // neighbours share a type (topLayout and topStreamersBar are both ConstraintLayout) and a
     // swap would still compile.
     return new TopStreamersBsBinding((ConstraintLayout) rootView, appBarLayout, collapsingToolbar,
         coordinator, divider, fab, mainLayout, streamPointsIcon, streamerAvatar, streamerNick,
         streamerPlace, tabLayout, tabs, topFansBarBg, topLayout, topStreamersBar,
         topStreamersPager, topStreamersTitle, waves, withdrawalAllTimeAmount,
         withdrawalAllTimeContainer, withdrawalAllTimeLabel, withdrawalTodayAmount,
         withdrawalTodayContainer, withdrawalTodayLabel);
   }
   // getResourceName turns the int id into its full resource name; if the fab lookup failed, for
   // example, the message ends in id/fab rather than a bare number.
   String missingId = rootView.getResources().getResourceName(id);
   // No partially bound object is ever returned: a layout lacking any listed view cannot be bound
   // at all.
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @NonNull
 public static TopStreamersBsBinding inflate(@NonNull LayoutInflater inflater) {
   // Leaves the root detached, with no parent to supply layout params.
   return inflate(inflater, null, false);
 }

 @NonNull
 public static TopStreamersBsBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // The inflater always gets false for attaching, so parent only supplies layout params here;
   // attaching, when asked, happens separately on the next line.
   View root = inflater.inflate(R.layout.top_streamers_bs, parent, false);
   // Passing true needs a non-null parent, since parent.addView is called directly.
   if (attachToParent) {
     parent.addView(root);
   }
   // Binding runs after attaching, so when a view is missing the exception is thrown with root
   // already added to parent.
   return bind(root);
 }
}
