/*
 * Declares a final class with no fields or methods of its own.
 */
package app.audience.builders;

public final class AdDataConstants {
}
