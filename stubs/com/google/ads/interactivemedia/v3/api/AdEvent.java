/* Stand-in for the IMA SDK's ad event (not served by Maven Central): its type name. */
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    String getType();
}
