/*
 * Binds the streaming controls layout to an IVideoStreamingControlsViewModel. The constructor maps
 * the inflated view tree into typed fields. Each change to the view model, or to one of its
 * thirteen LiveData properties, sets a bit in a shared dirty mask and requests a rebind.
 * executeBindings then takes and clears that mask under the object lock, re-reads only the
 * properties whose bits are set, re-registers their LiveData observers, and pushes the values into
 * the views as visibilities, animations, text or stream state. A click on the cancel button goes
 * back to the view model through a generated callback with source id 1.
 */
package drug.vokrug.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import drug.vokrug.video.BR;
import drug.vokrug.video.R;

/**
 * Bit layout of mDirtyFlags: bits 0 to 12 each stand for one LiveData property, in the same order
 * as the local field ids used by onFieldChange and updateLiveDataRegistration. Bit 13 (0x2000)
 * marks a new view model and bit 14 (0x4000) marks a full invalidation. The class implements the
 * generated click listener interface so that mCallback2 can call back into
 * _internalCallbackOnClick.
 */
public class VideoStreamingControlsFragmentLayoutBindingImpl extends VideoStreamingControlsFragmentLayoutBinding implements drug.vokrug.video.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are resolved through this table; the notice view in slot 17
     * is bound by hand in the private constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expressions to fixed slots 17 to 32 of the bindings
     * array; slots 0 to 16 hold the views found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.low_volume_notice, 17);
        sViewsWithIds.put(R.id.root_content, 18);
        sViewsWithIds.put(R.id.bottom_guideline, 19);
        sViewsWithIds.put(R.id.bg_stream_header, 20);
        sViewsWithIds.put(R.id.bg_stream_chat, 21);
        sViewsWithIds.put(R.id.countdown_timer_wrapper, 22);
        sViewsWithIds.put(R.id.countdown_timer_anim, 23);
        sViewsWithIds.put(R.id.chat_wrapper, 24);
        sViewsWithIds.put(R.id.tts_wrapper, 25);
        sViewsWithIds.put(R.id.tts, 26);
        sViewsWithIds.put(R.id.stream_goal_wrapper, 27);
        sViewsWithIds.put(R.id.stream_goal_completed_animation, 28);
        sViewsWithIds.put(R.id.score_viewers_fragment, 29);
        sViewsWithIds.put(R.id.rating, 30);
        sViewsWithIds.put(R.id.actions_compose_view, 31);
        sViewsWithIds.put(R.id.stats_compose_view, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView16;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public VideoStreamingControlsFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the view tree into an array of 33 slots, indices 0 to 32, which the private
        // constructor then casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private VideoStreamingControlsFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed here is the number of LiveData slots the base class tracks, matching local
        // field ids 0 to 12 in onFieldChange. Slot 17 is checked for null, so the notice binding
        // is created only when that view exists, while every other slot is cast directly.
        super(bindingComponent, root, 13
            , (androidx.compose.ui.platform.ComposeView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[5]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (drug.vokrug.uikit.l10n.LocalizedTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , bindings[17] != null ? drug.vokrug.uikit.databinding.InnerNoticeLayoutBinding.bind((android.view.View) bindings[17]) : null
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (drug.vokrug.uikit.widget.GestureAwareFrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[32]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[3]
            , (drug.vokrug.video.presentation.views.StreamStatesView) bindings[1]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            );
        // Tags served only to locate the bound views during mapBindings; they are cleared now that
        // each view is held in a field.
        this.actionsWrapper.setTag(null);
        this.areaStartStreamUiWrapperCompose.setTag(null);
        this.audioMutedIndicator.setTag(null);
        this.cancelStreamStart.setTag(null);
        this.chatFragment.setTag(null);
        this.diamondPaid.setTag(null);
        this.header.setTag(null);
        this.hintsTipAnchor.setTag(null);
        this.likesAnimation.setTag(null);
        // Slot 16 is a bound view with no field in the superclass, so it is kept here and only has
        // its tag cleared.
        this.mboundView16 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.paid.setTag(null);
        this.ratingWrapper.setTag(null);
        this.rootGestureAware.setTag(null);
        this.scoreViewersWrapper.setTag(null);
        this.streamGoalFragment.setTag(null);
        this.streamStartsInLabel.setTag(null);
        this.streamingState.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback2 = new drug.vokrug.video.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback2 is created, because the first executeBindings pass, flagged by
        // 0x4000, attaches that listener to the cancel button. It also replaces the all-ones
        // initial mask with the single invalidation bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 14 is enough. Every read mask in executeBindings includes
                // 0x4000, so each property is re-read and every view is rebound, and the click
                // listener is attached only under this bit.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidation bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.bindingViewModel is accepted; any other id leaves all state untouched and
        // returns false.
        boolean variableSet = true;
        if (BR.bindingViewModel == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // for this id.
            setBindingViewModel((drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindingViewModel(@Nullable drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel BindingViewModel) {
        // The field is stored before the flag is set, so the rebind pass, which reads
        // mBindingViewModel, sees the new model.
        this.mBindingViewModel = BindingViewModel;
        synchronized(this) {
            // Bit 13 is in every property mask, so a new view model re-reads all thirteen LiveData
            // properties and the label text. It also moves each observer from the old model's
            // LiveData to the new one.
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that its bindingViewModel property changed, then
        // schedules the rebind.
        notifyPropertyChanged(BR.bindingViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the observers registered through updateLiveDataRegistration. localFieldId is
        // the slot given at registration, so case N must set dirty bit N. Unknown slots return
        // false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBindingViewModelGoalWrapperVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeBindingViewModelHeaderVisibility((androidx.lifecycle.LiveData<drug.vokrug.AnimationData>) object, fieldId);
            case 2 :
                return onChangeBindingViewModelStartStreamAreaVisibility((androidx.lifecycle.LiveData<drug.vokrug.AnimationData>) object, fieldId);
            case 3 :
                return onChangeBindingViewModelStreamStatesViewStub((androidx.lifecycle.LiveData<drug.vokrug.video.presentation.views.StreamStatesView.StreamStates>) object, fieldId);
            case 4 :
                return onChangeBindingViewModelChatVisibility((androidx.lifecycle.LiveData<drug.vokrug.AnimationData>) object, fieldId);
            case 5 :
                return onChangeBindingViewModelAnimateLikes((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeBindingViewModelActionsVisibility((androidx.lifecycle.LiveData<drug.vokrug.AnimationData>) object, fieldId);
            case 7 :
                return onChangeBindingViewModelScoreVisibility((androidx.lifecycle.LiveData<drug.vokrug.AnimationData>) object, fieldId);
            case 8 :
                return onChangeBindingViewModelPaidRatingVisibility((androidx.lifecycle.LiveData<drug.vokrug.AnimationData>) object, fieldId);
            case 9 :
                return onChangeBindingViewModelAudioMutedVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeBindingViewModelLikesAnimationVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeBindingViewModelPaidsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeBindingViewModelDiamondPaidsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBindingViewModelGoalWrapperVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> BindingViewModelGoalWrapperVisibility, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. That case sets bit 0 and returns true, so
        // the base class requests a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The remaining handlers follow the same pattern, each setting the bit equal to its case
     * number in onFieldChange, from 0x2 for case 1 up to 0x1000 for case 12.
     */
    private boolean onChangeBindingViewModelHeaderVisibility(androidx.lifecycle.LiveData<drug.vokrug.AnimationData> BindingViewModelHeaderVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingViewModelStartStreamAreaVisibility(androidx.lifecycle.LiveData<drug.vokrug.AnimationData> BindingViewModelStartStreamAreaVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingViewModelStreamStatesViewStub(androidx.lifecycle.LiveData<drug.vokrug.video.presentation.views.StreamStatesView.StreamStates> BindingViewModelStreamStatesViewStub, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingViewModelChatVisibility(androidx.lifecycle.LiveData<drug.vokrug.AnimationData> BindingViewModelChatVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingViewModelAnimateLikes(androidx.lifecycle.LiveData<java.lang.Integer> BindingViewModelAnimateLikes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingViewModelActionsVisibility(androidx.lifecycle.LiveData<drug.vokrug.AnimationData> BindingViewModelActionsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingViewModelScoreVisibility(androidx.lifecycle.LiveData<drug.vokrug.AnimationData> BindingViewModelScoreVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingViewModelPaidRatingVisibility(androidx.lifecycle.LiveData<drug.vokrug.AnimationData> BindingViewModelPaidRatingVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingViewModelAudioMutedVisibility(androidx.lifecycle.LiveData<java.lang.Integer> BindingViewModelAudioMutedVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingViewModelLikesAnimationVisibility(androidx.lifecycle.LiveData<java.lang.Integer> BindingViewModelLikesAnimationVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingViewModelPaidsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> BindingViewModelPaidsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBindingViewModelDiamondPaidsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> BindingViewModelDiamondPaidsVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared in one synchronized block, so a change arriving while
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Integer results default to 0 and object results to null. These defaults are what reach
        // the views whenever the view model or a LiveData is null.
        int bindingViewModelGoalWrapperVisibilityGetValueInt = 0;
        drug.vokrug.AnimationData bindingViewModelHeaderVisibilityGetValue = null;
        // Read once into a local so that every property in this pass comes from the same view
        // model, even if setBindingViewModel runs meanwhile.
        drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel bindingViewModel = mBindingViewModel;
        int bindingViewModelAnimateLikesGetValueInt = 0;
        drug.vokrug.AnimationData bindingViewModelStartStreamAreaVisibilityGetValue = null;
        drug.vokrug.video.presentation.views.StreamStatesView.StreamStates bindingViewModelStreamStatesViewStubGetValue = null;
        drug.vokrug.AnimationData bindingViewModelChatVisibilityGetValue = null;
        drug.vokrug.AnimationData bindingViewModelActionsVisibilityGetValue = null;
        drug.vokrug.AnimationData bindingViewModelScoreVisibilityGetValue = null;
        drug.vokrug.AnimationData bindingViewModelPaidRatingVisibilityGetValue = null;
        int bindingViewModelAudioMutedVisibilityGetValueInt = 0;
        int bindingViewModelLikesAnimationVisibilityGetValueInt = 0;
        int bindingViewModelPaidsVisibilityGetValueInt = 0;
        int bindingViewModelDiamondPaidsVisibilityGetValueInt = 0;
        android.text.SpannableString bindingViewModelStreamStartsInLabelText = null;
        androidx.lifecycle.LiveData<drug.vokrug.video.presentation.views.StreamStatesView.StreamStates> bindingViewModelStreamStatesViewStub = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> bindingViewModelGoalWrapperVisibility = null;
        java.lang.Integer bindingViewModelGoalWrapperVisibilityGetValue = null;
        androidx.lifecycle.LiveData<drug.vokrug.AnimationData> bindingViewModelHeaderVisibility = null;
        androidx.lifecycle.LiveData<drug.vokrug.AnimationData> bindingViewModelChatVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> bindingViewModelAnimateLikes = null;
        androidx.lifecycle.LiveData<drug.vokrug.AnimationData> bindingViewModelActionsVisibility = null;
        androidx.lifecycle.LiveData<drug.vokrug.AnimationData> bindingViewModelScoreVisibility = null;
        androidx.lifecycle.LiveData<drug.vokrug.AnimationData> bindingViewModelPaidRatingVisibility = null;
        androidx.lifecycle.LiveData<drug.vokrug.AnimationData> bindingViewModelStartStreamAreaVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> bindingViewModelAudioMutedVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> bindingViewModelLikesAnimationVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> bindingViewModelPaidsVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Integer> bindingViewModelDiamondPaidsVisibility = null;

        // 0x7fff covers all fifteen bits, so every read is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each read block runs when its own bit, the view model bit 0x2000 or the invalidation
            // bit 0x4000 is set. For example, a goal visibility change sets 0x1, and 0x1 & 0x6001
            // is non-zero, so only this block and the matching view update further down run.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.goalWrapperVisibility
                        bindingViewModelGoalWrapperVisibility = bindingViewModel.getGoalWrapperVisibility();
                    }
                    // Called even when the LiveData is null, so a missing property or view model
                    // removes the observer an earlier pass left on slot 0; otherwise it observes
                    // the new LiveData.
                    updateLiveDataRegistration(0, bindingViewModelGoalWrapperVisibility);


                    if (bindingViewModelGoalWrapperVisibility != null) {
                        // read bindingViewModel.goalWrapperVisibility.getValue()
                        bindingViewModelGoalWrapperVisibilityGetValue = bindingViewModelGoalWrapperVisibility.getValue();
                    }


                    // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so an
                    // unset goal visibility leaves the goal fragment shown.
                    bindingViewModelGoalWrapperVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(bindingViewModelGoalWrapperVisibilityGetValue);
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.headerVisibility
                        bindingViewModelHeaderVisibility = bindingViewModel.getHeaderVisibility();
                    }
                    updateLiveDataRegistration(1, bindingViewModelHeaderVisibility);


                    if (bindingViewModelHeaderVisibility != null) {
                        // read bindingViewModel.headerVisibility.getValue()
                        bindingViewModelHeaderVisibilityGetValue = bindingViewModelHeaderVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.startStreamAreaVisibility
                        bindingViewModelStartStreamAreaVisibility = bindingViewModel.getStartStreamAreaVisibility();
                    }
                    updateLiveDataRegistration(2, bindingViewModelStartStreamAreaVisibility);


                    if (bindingViewModelStartStreamAreaVisibility != null) {
                        // read bindingViewModel.startStreamAreaVisibility.getValue()
                        bindingViewModelStartStreamAreaVisibilityGetValue = bindingViewModelStartStreamAreaVisibility.getValue();
                    }
            }
            // The StreamStates value may stay null here and is passed on unchanged to
            // StreamStatesView.setStreamStates.
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.streamStatesViewStub
                        bindingViewModelStreamStatesViewStub = bindingViewModel.getStreamStatesViewStub();
                    }
                    updateLiveDataRegistration(3, bindingViewModelStreamStatesViewStub);


                    if (bindingViewModelStreamStatesViewStub != null) {
                        // read bindingViewModel.streamStatesViewStub.getValue()
                        bindingViewModelStreamStatesViewStubGetValue = bindingViewModelStreamStatesViewStub.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.chatVisibility
                        bindingViewModelChatVisibility = bindingViewModel.getChatVisibility();
                    }
                    updateLiveDataRegistration(4, bindingViewModelChatVisibility);


                    if (bindingViewModelChatVisibility != null) {
                        // read bindingViewModel.chatVisibility.getValue()
                        bindingViewModelChatVisibilityGetValue = bindingViewModelChatVisibility.getValue();
                    }
            }
            // The label text comes from a plain getter, not LiveData, so it has no dirty bit and
            // no observer. Changes on the same model reach the label only on the next view-model
            // or full rebind.
            if ((dirtyFlags & 0x6000L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.streamStartsInLabelText
                        bindingViewModelStreamStartsInLabelText = bindingViewModel.getStreamStartsInLabelText();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.animateLikes
                        bindingViewModelAnimateLikes = bindingViewModel.getAnimateLikes();
                    }
                    updateLiveDataRegistration(5, bindingViewModelAnimateLikes);




                    // The same null-to-0 unboxing as above, folded into one expression; the
                    // integer is later passed to VideoStreamingControlsFragment.animateLikes.
                    bindingViewModelAnimateLikesGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(bindingViewModelAnimateLikes != null ? bindingViewModelAnimateLikes.getValue() : null);
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.actionsVisibility
                        bindingViewModelActionsVisibility = bindingViewModel.getActionsVisibility();
                    }
                    updateLiveDataRegistration(6, bindingViewModelActionsVisibility);


                    if (bindingViewModelActionsVisibility != null) {
                        // read bindingViewModel.actionsVisibility.getValue()
                        bindingViewModelActionsVisibilityGetValue = bindingViewModelActionsVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.scoreVisibility
                        bindingViewModelScoreVisibility = bindingViewModel.getScoreVisibility();
                    }
                    updateLiveDataRegistration(7, bindingViewModelScoreVisibility);


                    if (bindingViewModelScoreVisibility != null) {
                        // read bindingViewModel.scoreVisibility.getValue()
                        bindingViewModelScoreVisibilityGetValue = bindingViewModelScoreVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.paidRatingVisibility
                        bindingViewModelPaidRatingVisibility = bindingViewModel.getPaidRatingVisibility();
                    }
                    updateLiveDataRegistration(8, bindingViewModelPaidRatingVisibility);


                    if (bindingViewModelPaidRatingVisibility != null) {
                        // read bindingViewModel.paidRatingVisibility.getValue()
                        bindingViewModelPaidRatingVisibilityGetValue = bindingViewModelPaidRatingVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.audioMutedVisibility
                        bindingViewModelAudioMutedVisibility = bindingViewModel.getAudioMutedVisibility();
                    }
                    updateLiveDataRegistration(9, bindingViewModelAudioMutedVisibility);




                    // A null LiveData or null value gives 0, that is View.VISIBLE, for the muted
                    // indicator; the likes, paid and diamond visibilities below unbox the same
                    // way.
                    bindingViewModelAudioMutedVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(bindingViewModelAudioMutedVisibility != null ? bindingViewModelAudioMutedVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.likesAnimationVisibility
                        bindingViewModelLikesAnimationVisibility = bindingViewModel.getLikesAnimationVisibility();
                    }
                    updateLiveDataRegistration(10, bindingViewModelLikesAnimationVisibility);




                    bindingViewModelLikesAnimationVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(bindingViewModelLikesAnimationVisibility != null ? bindingViewModelLikesAnimationVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.paidsVisibility
                        bindingViewModelPaidsVisibility = bindingViewModel.getPaidsVisibility();
                    }
                    updateLiveDataRegistration(11, bindingViewModelPaidsVisibility);




                    bindingViewModelPaidsVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(bindingViewModelPaidsVisibility != null ? bindingViewModelPaidsVisibility.getValue() : null);
            }
            // Bit 12 is 0x1000, so combined with bits 13 and 14 the mask comes out as 0x7000
            // rather than the 0x6xxx form of the others.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (bindingViewModel != null) {
                        // read bindingViewModel.diamondPaidsVisibility
                        bindingViewModelDiamondPaidsVisibility = bindingViewModel.getDiamondPaidsVisibility();
                    }
                    updateLiveDataRegistration(12, bindingViewModelDiamondPaidsVisibility);




                    bindingViewModelDiamondPaidsVisibilityGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(bindingViewModelDiamondPaidsVisibility != null ? bindingViewModelDiamondPaidsVisibility.getValue() : null);
            }
        }
        // View updates start only after all reads and use the same masks as the read blocks, so a
        // view is touched only when the value it shows may have changed.
        if ((dirtyFlags & 0x6040L) != 0) {

            // The AnimationData is passed as read, null included, to AnimationKt.applyAnimation.
            drug.vokrug.AnimationKt.applyAnimation(this.actionsWrapper, bindingViewModelActionsVisibilityGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // One start-stream value drives both the compose area and the hints anchor, so the two
            // are updated together.
            drug.vokrug.AnimationKt.applyAnimation(this.areaStartStreamUiWrapperCompose, bindingViewModelStartStreamAreaVisibilityGetValue);
            drug.vokrug.AnimationKt.applyAnimation(this.hintsTipAnchor, bindingViewModelStartStreamAreaVisibilityGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            this.audioMutedIndicator.setVisibility(bindingViewModelAudioMutedVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x4000L) != 0) {

            // The listener never changes, so it is attached only on a full invalidation, the first
            // of which comes from the constructor.
            this.cancelStreamStart.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            drug.vokrug.AnimationKt.applyAnimation(this.chatFragment, bindingViewModelChatVisibilityGetValue);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            this.diamondPaid.setVisibility(bindingViewModelDiamondPaidsVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            drug.vokrug.AnimationKt.applyAnimation(this.header, bindingViewModelHeaderVisibilityGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // When both bits are dirty, animateLikes runs before the likes view's visibility is
            // set below, because the update blocks run in this fixed order.
            drug.vokrug.video.presentation.streaming.VideoStreamingControlsFragment.animateLikes(this.likesAnimation, bindingViewModelAnimateLikesGetValueInt);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            this.likesAnimation.setVisibility(bindingViewModelLikesAnimationVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            this.paid.setVisibility(bindingViewModelPaidsVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            drug.vokrug.AnimationKt.applyAnimation(this.ratingWrapper, bindingViewModelPaidRatingVisibilityGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            drug.vokrug.AnimationKt.applyAnimation(this.scoreViewersWrapper, bindingViewModelScoreVisibilityGetValue);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            this.streamGoalFragment.setVisibility(bindingViewModelGoalWrapperVisibilityGetValueInt);
        }
        if ((dirtyFlags & 0x6000L) != 0) {

            // Receives null when there is no view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.streamStartsInLabel, bindingViewModelStreamStartsInLabelText);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // Passes the StreamStates value, null when the model or its LiveData is absent, to the
            // static StreamStatesView.setStreamStates.
            drug.vokrug.video.presentation.views.StreamStatesView.setStreamStates(this.streamingState, bindingViewModelStreamStatesViewStubGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bindingViewModel
        drug.vokrug.video.presentation.streaming.IVideoStreamingControlsViewModel bindingViewModel = mBindingViewModel;
        // The field is read into a local first so the null check and the call use the same
        // reference; with no view model the click does nothing. sourceId is not checked because
        // mCallback2, with id 1, is the only callback.
        if (bindingViewModel != null) {
            // bindingViewModel.onCancelStreamStartClicked()
            bindingViewModel.onCancelStreamStartClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingViewModel.goalWrapperVisibility
        flag 1 (0x2L): bindingViewModel.headerVisibility
        flag 2 (0x4L): bindingViewModel.startStreamAreaVisibility
        flag 3 (0x8L): bindingViewModel.streamStatesViewStub
        flag 4 (0x10L): bindingViewModel.chatVisibility
        flag 5 (0x20L): bindingViewModel.animateLikes
        flag 6 (0x40L): bindingViewModel.actionsVisibility
        flag 7 (0x80L): bindingViewModel.scoreVisibility
        flag 8 (0x100L): bindingViewModel.paidRatingVisibility
        flag 9 (0x200L): bindingViewModel.audioMutedVisibility
        flag 10 (0x400L): bindingViewModel.likesAnimationVisibility
        flag 11 (0x800L): bindingViewModel.paidsVisibility
        flag 12 (0x1000L): bindingViewModel.diamondPaidsVisibility
        flag 13 (0x2000L): bindingViewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
