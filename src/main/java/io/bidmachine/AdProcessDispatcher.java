/*
 * Packs several small actions behind one token. execute forwards an item to one ad process
 * callback method, to an AdCridThreadHandler, or to session context setup, while get returns a
 * description from AdRequest or AdRequest$3. One object serves as both Executable and LazyValue,
 * but the two switches cover different token numbers.
 */
package io.bidmachine;

import android.content.Context;

import io.bidmachine.utils.lazy.LazyValue;

public final class AdProcessDispatcher implements LazyValue, Executable {

    public final int token;

    public AdProcessDispatcher(int token) {
        this.token = token;
    }

    @Override
    public void execute(Object item) {
        switch (token) {
            case 4:
                ((AdProcessCallback) item).processDestroy();
                break;
            case 5:
                ((AdProcessCallback) item).processLoadSuccess();
                break;
            case 6:
                ((AdProcessCallback) item).processExpired();
                break;
            case 7:
                ((AdProcessCallback) item).processClicked();
                break;
            case 8:
                ((AdProcessCallback) item).processVisibilityTrackerImpression();
                break;
            case 9:
                ((AdProcessCallback) item).processShown();
                break;
            case 10:
                ((AdProcessCallback) item).processClosed();
                break;
            case 11:
                ((AdProcessCallback) item).processFillAd();
                break;
            case 12:
                ((AdProcessCallback) item).processFinished();
                break;
            case 13:
                ((AdCridThreadHandler) item).destroy();
                break;
            // Tokens below 4 or above 13, including the 0 to 3 that get uses, all land here and
            // cast the item to Context.
            default:
                SessionManager.applySessionContext((Context) item);
                break;
        }
    }

    @Override
    public Object get() {
        switch (token) {
            case 0:
                return AdRequest$3.describeState();
            case 1:
                return AdRequest.describeLoadStart();
            case 2:
                return AdRequest.describeLoadEnd();
            // Any token other than 0, 1 or 2, including the 4 to 13 used by execute, returns the
            // destroy description.
            default:
                return AdRequest.describeDestroy();
        }
    }
}
