package http;

import java.util.ArrayList;

/** An HTTP response's status and headers (flat: name, value, ...). */
public class HttpResponse {
    public int code;
    public ArrayList headers = new ArrayList();
    private CacheDirectives cacheControl;

    /** The last value of the header, or null. */
    public String header(String name) {
        for (int i = headers.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase((String) headers.get(i))) {
                return (String) headers.get(i + 1);
            }
        }
        return null;
    }

    public CacheDirectives cacheControl() {
        if (cacheControl == null) {
            cacheControl = CacheDirectives.parse(headers);
        }
        return cacheControl;
    }
}
