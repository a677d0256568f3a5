package com.talnevex.sdk.system;

/**
 * Its only member does nothing, so repeated calls have no effect.
 */
public final class SystemInitKt {
   // Intentionally does nothing.
   public static void initialize() {
   }
}
