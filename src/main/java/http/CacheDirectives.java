/*
 * Parses Cache-Control values from a flat name/value header list into flags and a max-age, merging
 * every matching header into one result.
 */
package http;

import java.util.List;

/** The Cache-Control directives of a message's headers. */
public final class CacheDirectives {
    /**
     * -1 means that no usable max-age was found.
     */
    public int maxAgeSeconds = -1;
    public boolean isPublic;
    public boolean isPrivate;
    public boolean noStore;

    /** headers is flat: name, value, name, value; every Cache-Control header counts. */
    public static CacheDirectives parse(List headers) {
        CacheDirectives directives = new CacheDirectives();
        // The i + 1 bound skips a trailing name that has no value after it.
        for (int i = 0; i + 1 < headers.size(); i += 2) {
            if (!"Cache-Control".equalsIgnoreCase((String) headers.get(i))) {
                continue;
            }
            for (String part : ((String) headers.get(i + 1)).split(",")) {
                // Each directive is trimmed and lower-cased, so " Public" and "PUBLIC" both match.
                String directive = part.trim().toLowerCase();
                if (directive.equals("no-store")) {
                    directives.noStore = true;
                } else if (directive.equals("public")) {
                    directives.isPublic = true;
                } else if (directive.equals("private")) {
                    directives.isPrivate = true;
                } else if (directive.startsWith("max-age=")) {
                    try {
                        // substring(8) drops the eight characters of "max-age=" and quotes are
                        // stripped, so max-age="60" gives 60. A later max-age overrides an earlier
                        // one, and an unparsable one resets the value to -1.
                        directives.maxAgeSeconds = Integer.parseInt(directive.substring(8).replace("\"", ""));
                    } catch (NumberFormatException e) {
                        directives.maxAgeSeconds = -1;
                    }
                }
            }
        }
        return directives;
    }
}
