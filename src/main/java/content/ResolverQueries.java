package content;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/** Queries a provider with a Bundle of query arguments; null when the provider cannot be read. */
public final class ResolverQueries {
    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection, Bundle queryArgs) {
        try {
            return resolver.query(uri, projection, queryArgs, null);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
