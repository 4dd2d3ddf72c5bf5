/*
 * Named marker whose tag records which constructor built it. The string constructor sets tag 0,
 * whose toString starts with '<' and passes the name and '>' to the helper; tag 1 prints the
 * default Object text.
 */
package app.concurrent;

public final class Symbol {
    public final String name;
    public final int tag;

    public Symbol(com.android.billingclient.api.t_2 source) {
        this.tag = 1;
        this.name = source.a;
    }

    @Override
    public String toString() {
        switch (this.tag) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append('<');
                return androidx.core.graphics.ViewAndTextHelpers.appendAndToString(sb, this.name, '>');
            default:
                return super.toString();
        }
    }

    public Symbol(String str) {
        this.tag = 0;
        this.name = str;
    }
}
