/*
 * Sets out an abstract log sink whose subclasses supply appending under a tag, flushing, removal,
 * counting, expiry checks, formatting and close, while this base keeps the shared LogSerializer.
 */
package app.log;

import java.io.Closeable;
import java.util.Collection;
import java.util.List;

import entry.LogEntry;

import serializer.LogSerializer;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LogWriter implements Closeable {

    public LogSerializer logSerializer;

    public void setLogSerializer(@NonNull LogSerializer logSerializer) {
        this.logSerializer = logSerializer;
    }

    /**
     * Throws IllegalStateException rather than return null while no serializer is set; since the
     * field is public, assigning null to it directly brings that back.
     */
    public LogSerializer getLogSerializer() {
        if (this.logSerializer == null)
            throw new IllegalStateException("logSerializer not configured");
        else
            return this.logSerializer;
    }

    /**
     * @param atomicLevels valid levels: 1, 2.
     */
    public abstract long append(@NonNull LogEntry logEntry, @NonNull String tag, @IntRange(from = 1, to = 2) int atomicLevels) throws LogWriter.LogException;

    public abstract void flush();

    public abstract void remove(String tag);

    public abstract int count(@NonNull String tag);

    public abstract boolean isExpired(long second);

    @Nullable
    public abstract String format(@NonNull String tag, @NonNull Collection<String> tagFilter, @IntRange(from = 0) int limit, @NonNull List<LogEntry> priorityQueue);

    public abstract void put(@NonNull String tag, @NonNull String formattedLog);

    /**
     * Checked exception that append declares, built with or without a cause.
     */
    public static class LogException extends Exception {

        public LogException(String message, Throwable cause) {
            super(message, cause);
        }

        public LogException(String message) {
            super(message);
        }
    }
}
