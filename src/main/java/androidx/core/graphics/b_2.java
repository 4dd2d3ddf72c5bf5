package androidx.core.graphics;

public final class b_2 {

    /**
     * Appends str and then c, and returns the text.
     */
    public static String t(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }
}
