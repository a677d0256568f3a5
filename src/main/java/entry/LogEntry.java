package entry;

/**
 * One log record that app.log.LogWriter appends and formats (no member of it is read there).
 */
public class LogEntry {
}
