/*
 * Declares an empty final class that no other class can extend.
 */
package app.helper;

public final class ListRowContract {
}
