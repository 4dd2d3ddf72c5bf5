package pool;

import java.util.ArrayList;

/** A key's bucket in a grouped linked map; a new entry links to itself. */
public class LinkedEntry {
    public final Object key;
    public ArrayList values;
    public LinkedEntry prev = this;
    public LinkedEntry next = this;

    public LinkedEntry(Object key) {
        this.key = key;
    }
}
