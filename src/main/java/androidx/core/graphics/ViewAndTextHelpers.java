package androidx.core.graphics;

public final class ViewAndTextHelpers {

    /**
     * Appends str and then c, and returns the text.
     */
    public static String appendAndToString(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /** Inflates layoutId in parent's context into root, attached or not. */
    public static android.view.View inflate(android.view.ViewGroup parent, int layoutId, android.view.ViewGroup root, boolean attach) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }
}
