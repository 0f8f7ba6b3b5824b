package app.reflection;

import app.data.LogSink;

/** LogUtils' static log sink (a merged library's field), moved verbatim out of LogUtils.java: nothing reads it. */
public abstract class LogUtilsLibraryParts {
    public static LogSink logger;
}
