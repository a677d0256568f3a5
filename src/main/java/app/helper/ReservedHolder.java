/*
 * Declares an empty public class with no fields or methods.
 */
package app.helper;

public class ReservedHolder {
}
