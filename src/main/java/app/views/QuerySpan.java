/*
 * Value object holding one int, compared and hashed by that int alone.
 */
package app.views;

import unnamed.CommonHelpers;

public final class QuerySpan {
    public final int a;

    public QuerySpan(int i) {
        this.a = i;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof QuerySpan)) {
                return false;
            }
            return this.a == ((QuerySpan) obj).a;
        }
        return true;
    }

    public final int hashCode() {
        // Integer's hash is the int itself, so QuerySpan(5) hashes to 5, consistent with equals.
        return Integer.valueOf(this.a).hashCode();
    }

    public final String toString() {
        // Passes the label, the int and a closing parenthesis to CommonHelpers.appendIntString to
        // build the text.
        return CommonHelpers.appendIntString(new StringBuilder("QuerySpan(length="), this.a, ")");
    }
}
