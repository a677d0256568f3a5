package serializer;

/**
 * The serializer that app.log.LogWriter holds for its subclasses (no member of it is called there).
 */
public interface LogSerializer {
}
