/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.zalnotec.androidx.videoplayer.activities;

public final class ReservedStubH {
}
