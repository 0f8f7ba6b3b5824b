package logging2

/** What a [KmpLogger] writes to. */
public interface LoggerConfig {
    public val writers: List<LogWriter>
}

/** The settings a [LogConfig] starts from. */
public object DefaultLogConfigValues {
    public val minSeverity: LogLevel2 = LogLevel2.VERBOSE
}

public class LogConfig(
    public val values: DefaultLogConfigValues,
    override val writers: List<LogWriter>,
) : LoggerConfig
