package openidapi;

import android.os.IBinder;

/**
 * The client side of the open-ID service: getOuid transacts on its remote binder.
 */
public final class OpenIdServiceProxy implements OpenIdService {
    public IBinder remote;

    public OpenIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }
}
