/*
 * Client-side binder proxy for the install-referrer service. getInstallReferrer marshals a request
 * Bundle, makes a synchronous transaction, rethrows any remote exception and unmarshals the reply
 * Bundle.
 */
package referrer.binder;

import parcel.ReferrerConstants;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class InstallReferrerProxy implements InstallReferrerService, IInterface {

    public final IBinder remote;

    public InstallReferrerProxy(IBinder iBinder) {
        super();
        this.remote = iBinder;
    }

    public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");

        int i = ReferrerConstants.value;
        // The leading 1 marks a non-null Bundle, the same 0/1 convention the reply uses. Because
        // of this, bundle must not be null.
        parcelObtain.writeInt(1);
        bundle.writeToParcel(parcelObtain, 0);

        Parcel parcelObtain2 = Parcel.obtain();
        try {
            // Transaction code 1 with flags 0 is a blocking two-way call. readException rethrows
            // any exception the service wrote into the reply.
            remote.transact(1, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
        } catch (RuntimeException th) {
            parcelObtain2.recycle();
            throw th;
        } finally {
            // The request parcel is recycled on every path. The reply is recycled on a
            // RuntimeException or after its Bundle has been read.
            parcelObtain.recycle();
        }

        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        // A leading 0 in the reply means the service returned no Bundle, so this returns null.
        Bundle bundle2 = (Bundle) (parcelObtain2.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcelObtain2));
        parcelObtain2.recycle();
        return bundle2;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
