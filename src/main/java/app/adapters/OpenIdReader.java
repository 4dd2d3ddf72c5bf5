/*
 * Carries one of several unrelated payloads in five untyped slots, chosen by kind. Kind 2 holds
 * float bounds, scale factors and an int result that scaleBounds fills and toString prints. Kind 1
 * copies spec objects from another reader, and kind 0 holds a controller and a view group. getOuid
 * reads a binder proxy from service, fills in a missing package name and SHA-1 signature hash from
 * the Context, and sends both with the type OUID in one transaction.
 */
package app.adapters;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.ViewGroup;

import openidapi.OpenIdService;
import openidapi.OpenIdServiceProxy;

import openidclient.OpenIdConnection;

import spec.BaseSpec;
import spec.RangeSpec;
import spec.ValueSpec;

import ui.ScreenController;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class OpenIdReader {

    public final int kind;
    public Object service;
    public Object packageName;
    public Object signatureHash;
    public Object extra;
    public Object extraTwo;

    /**
     * Kind 2 allocates the arrays that scaleBounds and toString read: service is the int result,
     * signatureHash the source bounds, extra the x and y factors, and packageName the u/v values
     * that toString prints. Kind 3 creates a connection bound to this reader. Any other kind
     * leaves every slot null, so getOuid derives packageName and signatureHash from the Context.
     */
    public OpenIdReader(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2 :
                service = new int[4];
                packageName = new float[4];
                signatureHash = new float[4];
                extra = new float[2];
                extraTwo = new float[2];
                break;
            case 3 :
                service = null;
                packageName = null;
                signatureHash = null;
                extra = new Object();
                extraTwo = new OpenIdConnection(this);
                break;
            default :
                service = null;
                packageName = null;
                signatureHash = null;
                extra = null;
                extraTwo = null;
        }
    }


    /**
     * Copies the five slots of data by reference and casts each to its spec type, so a slot
     * holding another type throws ClassCastException. A null data leaves every slot null, and the
     * copy is always kind 1.
     */
    public OpenIdReader(final OpenIdReader data){
        this.kind = 1;
        service = null;
        packageName = null;
        signatureHash = null;
        extra = null;
        extraTwo = null;
        if (data != null) {
            service = (BaseSpec) data.service;
            packageName = (ValueSpec) data.packageName;
            signatureHash = (RangeSpec) data.signatureHash;
            extra = (String) data.extra;
            extraTwo = (RangeSpec) data.extraTwo;
        }
    }

    public OpenIdReader(ScreenController controller,
                        ViewGroup viewGroup) {
        kind = 0;
        service = controller;
        packageName = viewGroup;
    }

    /**
     * Returns the identifier string, or an empty string when the reply carries none. A missing
     * package name and hash are computed once and stored in the fields, so later calls reuse them.
     * If sha1 returns null, the hash stays null and is computed again on the next call.
     */
    public String getOuid(Context context) throws RemoteException {
        //Obtain package name, usually the caller of the interface.
        if (TextUtils.isEmpty((String) packageName)) {
            packageName = context.getPackageName();
        }

        //Obtain the package signature SHA1, the data encoded by hexadecimal binary
        if (TextUtils.isEmpty((String) signatureHash)) {
            signatureHash = sha1(context, (String) packageName);
        }

        OpenIdService iopenIdService = (OpenIdService) service;
        String pkgName = (String) packageName;
        String sha1Signature = (String) signatureHash;
        String type = "OUID";

        OpenIdServiceProxy service = (OpenIdServiceProxy) iopenIdService;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String openID = "";

        try {
            data.writeInterfaceToken("com.heytap.openid.IOpenID");
            data.writeString(pkgName);
            data.writeString(sha1Signature);
            data.writeString(type);

            //Call the remote service through the binder proxy.
            service.remote.transact(1, data, reply, 0);
            // Rethrows any exception reported in the reply before the result string is read; the
            // finally block below recycles both parcels whether or not this or transact throws.
            reply.readException();
            openID = reply.readString();

        } finally {
            reply.recycle();
            data.recycle();
        }

        // readString can yield null; both null and empty collapse to an empty string for callers.
        if (TextUtils.isEmpty(openID)) {
            return "";
        }

        return openID;
    }

    /**
     * Scales the stored bounds by the x and y factors and returns them.
     */
    public int[] scaleBounds() {
        ((int[]) service)[0] = Math.round(((float[]) signatureHash)[0] * ((float[]) extra)[0]);
        ((int[]) service)[1] = Math.round(((float[]) signatureHash)[1] * ((float[]) extra)[1]);
        ((int[]) service)[2] = Math.round(((float[]) signatureHash)[2] * ((float[]) extra)[0]);
        ((int[]) service)[3] = Math.round(((float[]) signatureHash)[3] * ((float[]) extra)[1]);

        // Indices 0 and 2 use the x factor extra[0] and indices 1 and 3 use the y factor extra[1],
        // rounded half up. For example, bounds (10, 20, 30, 40) with factors (1.5, 0.25) give (15,
        // 5, 45, 10). The same array is returned each time, so a later call overwrites what an
        // earlier caller holds.
        return (int[]) service;
    }

    @Override
    public String toString() {
        if (kind == 2) {
            // scaleBounds() is called for the first value, so the remaining entries are read from
            // the freshly scaled array.
            return "\r\n(x, y, w, h) = (" + scaleBounds()[0] + ", " + ((int[]) service)[1] + ", "
                    + ((int[]) service)[2] + ", " + ((int[]) service)[3] + ")" + "\r\n(u0, v0, u1, v1) = ("
                    + ((float[]) packageName)[0] + ", " + ((float[]) packageName)[1] + ", " + ((float[]) packageName)[2] +
                    ", " + ((float[]) packageName)[3] + ")\r\n";
        }

        return super.toString();
    }

    /**
     * Returns the lowercase hex SHA-1 of the first signing certificate of pkg, 40 characters for
     * the 20-byte digest. It returns null when the package is unknown, has no signatures, or SHA1
     * is unavailable.
     */
    private static String sha1(Context context, String pkg) {
        Signature[] signs = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            signs = packageInfo.signatures;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (signs == null || signs.length <= 0) {
            return null;
        }

        byte[] signatures = signs[0].toByteArray();
        try {
            MessageDigest md = MessageDigest.getInstance("SHA1");
            if (md != null) {
                byte[] dataSign = md.digest(signatures);

                StringBuilder sha1 = new StringBuilder();
                for (byte aDataSign : dataSign) {
                    // OR-ing 0x100 makes every byte a three-digit hex string, so substring keeps
                    // exactly two digits with any leading zero: byte 0x0A becomes 0x10A, then
                    // "10a", then "0a"; byte -1 masks to 0xFF, becomes "1ff", then "ff".
                    sha1.append(Integer.toHexString((aDataSign & 0xFF) | 0x100).substring(1, 3));
                }
                return sha1.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

}
