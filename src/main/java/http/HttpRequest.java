package http;

import java.util.ArrayList;

/** An HTTP request's headers (flat: name, value, ...) and their parsed Cache-Control. */
public class HttpRequest {
    public ArrayList headers = new ArrayList();
    public CacheDirectives cacheControl;
}
