/*
 * View binding for the dialog_rating layout: inflate turns the layout into a view tree and passes
 * it to bind, which looks up the scroll view and the rating bar by id and wraps them together with
 * the root. Callers read the public fields or getRoot once a binding exists.
 */
package com.lannetia.rateus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannetia.rateus.R;

public final class DialogRatingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ScrollView content;
    @NonNull
    public final RatingBar ratingBar;

    private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull ScrollView content, @NonNull RatingBar ratingBar) {
        this.rootView = rootView;
        this.content = content;
        this.ratingBar = ratingBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogRatingBinding bind(@NonNull View rootView) {
        // i always holds the id tried last, so the exception below names whichever required view
        // was missing first.
        int i = R.id.content;
        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, i);
        if (scrollView != null) {
            i = R.id.rating_bar;
            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, i);
            if (ratingBar != null) {
                // The root is cast to LinearLayout; a layout whose root is another view type fails
                // here with ClassCastException.
                return new DialogRatingBinding((LinearLayout) rootView, scrollView, ratingBar);
            }
        }
        // Reached when either lookup returns null; for example, content found but rating_bar
        // absent gives a message with the rating_bar resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's XML layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand afterwards, so parent must be
        // non-null whenever attachToParent is true or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
