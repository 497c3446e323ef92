/*
 * Binds the top_streamers_list_fragment layout, whose FrameLayout root holds a loader animation
 * view and a RecyclerView list. inflate creates the tree and bind looks up both children in order,
 * throwing with the resource name of the first one absent.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import drug.vokrug.video.R;

public final class TopStreamersListFragmentBinding implements ViewBinding {
 @NonNull
 private final FrameLayout rootView;

 @NonNull
 public final LottieAnimationView loader;

 @NonNull
 public final RecyclerView topStreamersList;

 private TopStreamersListFragmentBinding(@NonNull FrameLayout rootView,
     @NonNull LottieAnimationView loader, @NonNull RecyclerView topStreamersList) {
   this.rootView = rootView;
   this.loader = loader;
   this.topStreamersList = topStreamersList;
 }

 @Override
 @NonNull
 public FrameLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static TopStreamersListFragmentBinding bind(@NonNull View rootView) {
   int id;
   // A break skips the return and leaves id set to the missing view for the message below.
   missingId: {
     id = R.id.loader;
     LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
     if (loader == null) {
       break missingId;
     }

     id = R.id.top_streamers_list;
     RecyclerView topStreamersList = ViewBindings.findChildViewById(rootView, id);
     if (topStreamersList == null) {
       break missingId;
     }

     // The cast requires a FrameLayout root; any other root fails with ClassCastException instead
     // of the missing-id error.
     return new TopStreamersListFragmentBinding((FrameLayout) rootView, loader,
         topStreamersList);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @NonNull
 public static TopStreamersListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static TopStreamersListFragmentBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Parent only supplies layout params; the addView below attaches when asked and then needs a
   // non-null parent.
   View root = inflater.inflate(R.layout.top_streamers_list_fragment, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }
}
