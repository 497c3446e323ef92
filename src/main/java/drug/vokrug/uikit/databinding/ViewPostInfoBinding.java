/*
 * Ties the view_post_info layout, a RelativeLayout root, to twenty-one typed view references.
 * inflate builds the tree and passes its root to bind. bind looks up twenty child views by ID in a
 * fixed order and uses the root itself as the twenty-second view. If any lookup returns null, bind
 * stops at the first missing ID and throws with its resource name. Otherwise it passes every view
 * to the private constructor, which only copies them into final fields that callers read to fill
 * in the post.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.expandabletextview.ExpandableTextView;

public final class ViewPostInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayoutCompat areaActualPostInfo;

    @NonNull
    public final LinearLayoutCompat areaComment;

    @NonNull
    public final LinearLayoutCompat areaLike;

    @NonNull
    public final FrameLayout areaMore;

    @NonNull
    public final LinearLayoutCompat areaNewComment;

    @NonNull
    public final AppCompatImageView areaPostBackground;

    /**
     * Refers to the same object as rootView, because bind passes the root in both places; changing
     * this view's properties changes the root's.
     */
    @NonNull
    public final RelativeLayout areaPostInfo;

    @NonNull
    public final FrameLayout areaShare;

    @NonNull
    public final AppCompatTextView date;

    @NonNull
    public final AppCompatTextView geo;

    @NonNull
    public final AppCompatImageView iconComment;

    @NonNull
    public final AppCompatImageView iconLike;

    @NonNull
    public final AppCompatImageView iconMore;

    @NonNull
    public final AppCompatImageView iconShare;

    @NonNull
    public final AppCompatTextView newCommentCap;

    @NonNull
    public final AppCompatImageView newCommentUserPic;

    /**
     * TabLayout comes from the Material components library; the binding only exposes it, and
     * nothing here adds or selects tabs.
     */
    @NonNull
    public final TabLayout pagerTabs;

    @NonNull
    public final ExpandableTextView text;

    @NonNull
    public final AppCompatTextView textCommentCount;

    @NonNull
    public final AppCompatTextView textLikeCount;

    @NonNull
    public final AppCompatImageView userPic;

    /**
     * Many parameters share a type, for example five AppCompatTextView and several
     * LinearLayoutCompat and AppCompatImageView. A call that swaps two same-typed arguments still
     * compiles but binds views to the wrong fields, so the parameter order and the argument order
     * in bind must be kept in step.
     */
    private ViewPostInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayoutCompat areaActualPostInfo,
            @NonNull LinearLayoutCompat areaComment, @NonNull LinearLayoutCompat areaLike,
            @NonNull FrameLayout areaMore, @NonNull LinearLayoutCompat areaNewComment,
            @NonNull AppCompatImageView areaPostBackground, @NonNull RelativeLayout areaPostInfo,
            @NonNull FrameLayout areaShare, @NonNull AppCompatTextView date,
            @NonNull AppCompatTextView geo, @NonNull AppCompatImageView iconComment,
            @NonNull AppCompatImageView iconLike, @NonNull AppCompatImageView iconMore,
            @NonNull AppCompatImageView iconShare, @NonNull AppCompatTextView newCommentCap,
            @NonNull AppCompatImageView newCommentUserPic, @NonNull TabLayout pagerTabs,
            @NonNull ExpandableTextView text, @NonNull AppCompatTextView textCommentCount,
            @NonNull AppCompatTextView textLikeCount, @NonNull AppCompatImageView userPic) {
        this.rootView = rootView;
        this.areaActualPostInfo = areaActualPostInfo;
        this.areaComment = areaComment;
        this.areaLike = areaLike;
        this.areaMore = areaMore;
        this.areaNewComment = areaNewComment;
        this.areaPostBackground = areaPostBackground;
        this.areaPostInfo = areaPostInfo;
        this.areaShare = areaShare;
        this.date = date;
        this.geo = geo;
        this.iconComment = iconComment;
        this.iconLike = iconLike;
        this.iconMore = iconMore;
        this.iconShare = iconShare;
        this.newCommentCap = newCommentCap;
        this.newCommentUserPic = newCommentUserPic;
        this.pagerTabs = pagerTabs;
        this.text = text;
        this.textCommentCount = textCommentCount;
        this.textLikeCount = textLikeCount;
        this.userPic = userPic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewPostInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewPostInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params during inflation. Attaching is done
        // separately with addView, so the value handed to bind is the layout root and not the
        // parent. attachToParent true requires a non-null parent.
        final View root = inflater.inflate(R.layout.view_post_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPostInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is written to id before its lookup, so breaking out of this block leaves id
        // naming the first view that was not found. Lookups run in the order listed. For example,
        // if both geo and pager_tabs are missing, the lookup stops at geo, the exception names
        // geo, and pager_tabs is never searched.
        missingId: {
            id = R.id.area_actual_post_info;
            // findChildViewById is generic, so the declared local type fixes the cast. A view with
            // this ID that is not a LinearLayoutCompat throws ClassCastException on assignment
            // instead of returning null. The same holds for every typed lookup below. The search
            // covers the root's descendants, not the root itself.
            LinearLayoutCompat areaActualPostInfo = ViewBindings.findChildViewById(rootView, id);
            if (areaActualPostInfo == null) {
                break missingId;
            }
            id = R.id.area_comment;
            LinearLayoutCompat areaComment = ViewBindings.findChildViewById(rootView, id);
            if (areaComment == null) {
                break missingId;
            }
            id = R.id.area_like;
            LinearLayoutCompat areaLike = ViewBindings.findChildViewById(rootView, id);
            if (areaLike == null) {
                break missingId;
            }
            id = R.id.area_more;
            // Unlike the LinearLayoutCompat areas above, area_more and area_share are looked up as
            // FrameLayout. A layout that changes their tag type must change these locals and
            // fields too.
            FrameLayout areaMore = ViewBindings.findChildViewById(rootView, id);
            if (areaMore == null) {
                break missingId;
            }
            id = R.id.area_new_comment;
            LinearLayoutCompat areaNewComment = ViewBindings.findChildViewById(rootView, id);
            if (areaNewComment == null) {
                break missingId;
            }
            id = R.id.area_post_background;
            AppCompatImageView areaPostBackground = ViewBindings.findChildViewById(rootView, id);
            if (areaPostBackground == null) {
                break missingId;
            }
            // The post info area is the root layout itself
            RelativeLayout areaPostInfo = (RelativeLayout) rootView;
            // The root was cast to RelativeLayout just above, so a root of another type throws
            // ClassCastException at that point. That happens before area_share and the views after
            // it are checked, and before any missing-view message could be built.
            id = R.id.area_share;
            FrameLayout areaShare = ViewBindings.findChildViewById(rootView, id);
            if (areaShare == null) {
                break missingId;
            }
            id = R.id.date;
            AppCompatTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }
            id = R.id.geo;
            AppCompatTextView geo = ViewBindings.findChildViewById(rootView, id);
            if (geo == null) {
                break missingId;
            }
            id = R.id.icon_comment;
            AppCompatImageView iconComment = ViewBindings.findChildViewById(rootView, id);
            if (iconComment == null) {
                break missingId;
            }
            id = R.id.icon_like;
            AppCompatImageView iconLike = ViewBindings.findChildViewById(rootView, id);
            if (iconLike == null) {
                break missingId;
            }
            id = R.id.icon_more;
            AppCompatImageView iconMore = ViewBindings.findChildViewById(rootView, id);
            if (iconMore == null) {
                break missingId;
            }
            id = R.id.icon_share;
            AppCompatImageView iconShare = ViewBindings.findChildViewById(rootView, id);
            if (iconShare == null) {
                break missingId;
            }
            id = R.id.new_comment_cap;
            AppCompatTextView newCommentCap = ViewBindings.findChildViewById(rootView, id);
            if (newCommentCap == null) {
                break missingId;
            }
            id = R.id.new_comment_user_pic;
            AppCompatImageView newCommentUserPic = ViewBindings.findChildViewById(rootView, id);
            if (newCommentUserPic == null) {
                break missingId;
            }
            id = R.id.pager_tabs;
            TabLayout pagerTabs = ViewBindings.findChildViewById(rootView, id);
            if (pagerTabs == null) {
                break missingId;
            }
            // The text ID is also used by other layouts with other widget types. That causes no
            // clash, because the search is limited to this root, and here the view must be an
            // ExpandableTextView.
            id = R.id.text;
            ExpandableTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }
            id = R.id.text_comment_count;
            AppCompatTextView textCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (textCommentCount == null) {
                break missingId;
            }
            id = R.id.text_like_count;
            AppCompatTextView textLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (textLikeCount == null) {
                break missingId;
            }
            id = R.id.user_pic;
            AppCompatImageView userPic = ViewBindings.findChildViewById(rootView, id);
            if (userPic == null) {
                break missingId;
            }
            // The arguments follow the constructor's parameter order, which is not the lookup
            // order: areaPostInfo, taken from the root, sits between areaPostBackground and
            // areaShare.
            return new ViewPostInfoBinding((RelativeLayout) rootView, areaActualPostInfo,
                    areaComment, areaLike, areaMore, areaNewComment, areaPostBackground,
                    areaPostInfo, areaShare, date, geo, iconComment, iconLike, iconMore, iconShare,
                    newCommentCap, newCommentUserPic, pagerTabs, text, textCommentCount,
                    textLikeCount, userPic);
        }
        // Reached only by a break, with id set to the first missing view. getResourceName converts
        // it to the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
