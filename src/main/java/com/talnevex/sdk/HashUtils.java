package com.talnevex.sdk;

public abstract class HashUtils {
   /**
    * Adds offset before multiplying; int overflow wraps, and a null value throws.
    */
   public static int combineHash(String value, int offset, int multiplier) {
      return multiplier * (value.hashCode() + offset);
   }
}
