/*
 * Abstract base whose subclasses must implement loadSmall, delivering a loaded image to the given
 * Picasso Target.
 */
package drug.vokrug.system.auth;

import android.content.Context;

import com.squareup.picasso.Target;

public abstract class IExternalAuthHandler {

    private AuthCredentials auth;

    ///////////////// VIRTUAL METHODS /////////////////////////
    public abstract void loadSmall(Context context, Target handler);

}
