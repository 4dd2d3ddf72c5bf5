package openidclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.adapters.OpenIdReader;

import openidapi.OpenIdServiceProxy;

/**
 * The binding to the device's open-ID service: once bound, the reader's service is the proxy and
 * whoever waits on the reader's lock is woken.
 */
public final class OpenIdConnection implements ServiceConnection {
    private final OpenIdReader reader;

    public OpenIdConnection(OpenIdReader reader) {
        this.reader = reader;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (reader.extra) {
            reader.service = new OpenIdServiceProxy(binder);
            reader.extra.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        reader.service = null;
    }
}
