/*
 * Binds the video_stream_fragment layout, a ConstraintLayout root holding the stream_log_view text
 * view and the streaming_view FrameLayout. bind finds both children in order and throws with the
 * first missing id's resource name; inflate creates the tree and optionally attaches it first.
 */
package drug.vokrug.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.video.R;

public final class VideoStreamFragmentBinding implements ViewBinding {
 @NonNull
 private final ConstraintLayout rootView;

 @NonNull
 public final TextView streamLogView;

 @NonNull
 public final FrameLayout streamingView;

 private VideoStreamFragmentBinding(@NonNull ConstraintLayout rootView,
     @NonNull TextView streamLogView, @NonNull FrameLayout streamingView) {
   this.rootView = rootView;
   this.streamLogView = streamLogView;
   this.streamingView = streamingView;
 }

 @Override
 @NonNull
 public ConstraintLayout getRoot() {
   return rootView;
 }

 @NonNull
 public static VideoStreamFragmentBinding bind(@NonNull View rootView) {
   int id;
   // Both lookups share this block; a break from either skips the return and reaches the exception
   // with id set to that view.
   missingId: {
     id = R.id.stream_log_view;
     TextView streamLogView = ViewBindings.findChildViewById(rootView, id);
     if (streamLogView == null) {
       break missingId;
     }

     id = R.id.streaming_view;
     FrameLayout streamingView = ViewBindings.findChildViewById(rootView, id);
     if (streamingView == null) {
       break missingId;
     }

     // A root that is not a ConstraintLayout fails this cast with ClassCastException, not the
     // missing-id error.
     return new VideoStreamFragmentBinding((ConstraintLayout) rootView, streamLogView,
         streamingView);
   }
   String missingId = rootView.getResources().getResourceName(id);
   throw new NullPointerException("Missing required view with ID: ".concat(missingId));
 }

 @NonNull
 public static VideoStreamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
 }

 @NonNull
 public static VideoStreamFragmentBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup parent, boolean attachToParent) {
   // Attaching is done separately below, so the root is already in parent when bind runs and may
   // throw.
   View root = inflater.inflate(R.layout.video_stream_fragment, parent, false);
   if (attachToParent) {
     parent.addView(root);
   }
   return bind(root);
 }
}
