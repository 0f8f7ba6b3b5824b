/*
 * Base runtime exception whose final getMessage delegates to the overridable baseMessage, so
 * subclasses supply the text while getMessage itself stays fixed. Both stack-trace printers pass
 * straight through to the standard implementation.
 */
package net.sourceforge.htmlunit.corejs.javascript;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.regex.Pattern;

import unnamed.CommonHelpers;

import support.ExceptionClassHolder;

public abstract class RhinoException extends RuntimeException {

    public final void printStackTrace(PrintWriter printWriter) {

        super.printStackTrace(printWriter);
    }

    public final void printStackTrace(PrintStream printStream) {

        super.printStackTrace(printStream);
    }

    static {

        Pattern.compile("_c_(.*)_\\d+");
        // The rhino.stack.style system property is read once, at class load, and compared
        // case-insensitively against Rhino, Mozilla and V8.
        String property = System.getProperty("rhino.stack.style");
        if (property != null &&
                !"Rhino"
                        .equalsIgnoreCase(property) &&
                !"Mozilla"
                        .equalsIgnoreCase(
                                property)) {
            "V8".equalsIgnoreCase(property);
        }
    }

    public RhinoException() {

        Class exceptionClass = ExceptionClassHolder.exceptionClass;
        Object obj = null;
        // Any of the caught reflection or linkage failures leaves obj null when it reaches the
        // check below.
        try {
            obj = exceptionClass.newInstance();
        } catch (SecurityException | LinkageError | InstantiationException | IllegalAccessException unused) {
        }
        CommonHelpers.assertNull(obj);
    }

    public final String getMessage() {
        return baseMessage();
    }

    /**
     * Subclasses override this to build the message; the default returns the superclass message,
     * and since the constructor passes none, that is null.
     */
    public String baseMessage() {

        return super.getMessage();
    }
}
