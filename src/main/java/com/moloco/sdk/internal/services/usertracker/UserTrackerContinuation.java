/*
 * Keeps the state of a suspended UserIdTracker.getOrCreateUserId call. When resumed, it stores the
 * outcome and calls that method again with itself.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for the UserIdTracker.getOrCreateUserId suspend call.
 */
public final class UserTrackerContinuation extends ContinuationImpl {
    public final UserIdTracker owner;
    public Object input;
    public Object state;
    public Object result;
    public int label;

    public UserTrackerContinuation(UserIdTracker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        result = outcome;
        // OR-ing in the sign bit flags the label and leaves its lower bits unchanged.
        label |= Integer.MIN_VALUE;
        return owner.getOrCreateUserId(this);
    }
}
