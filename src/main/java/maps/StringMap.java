package maps;

import java.util.HashMap;

/** Values by name. */
public class StringMap extends HashMap<String, Object> {
}
