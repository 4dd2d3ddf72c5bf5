/*
 * Wraps an OkHttp response body and forwards its content type, length and source unchanged, so
 * reads pull straight from the wrapped stream.
 */
package net;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * A download's body, read as it comes.
 */
public class DownloadBody extends ResponseBody {
    private final ResponseBody body;

    public DownloadBody(ResponseBody body) {
        this.body = body;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        // OkHttp reports -1 here when the length is not known.
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }
}
