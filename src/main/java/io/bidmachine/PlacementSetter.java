/*
 * Applies one item to a shared Placement builder through BidTokenManager. Token 0 applies a
 * String, and any other token applies CustomParams.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.Placement;

public final class PlacementSetter implements Executable {

    public final Placement.Builder placement;
    public final int token;

    public PlacementSetter(Placement.Builder placement, int token) {
        this.token = token;
        this.placement = placement;
    }

    @Override
    public final void execute(Object item) {
        switch (token) {
            case 0:
                BidTokenManager.applyPlacementString(this.placement, (String) item);
                return;
            default:
                BidTokenManager.applyCustomParams(this.placement, (CustomParams) item);
                return;
        }
    }
}
