/* Part of the UMP consent SDK stand-in (see UserMessagingPlatform): what a consent request names. */
package com.google.android.ump;

public class ConsentRequestParameters {

    private final String adMobAppId;
    private final ConsentDebugSettings consentDebugSettings;

    private ConsentRequestParameters(Builder builder) {
        adMobAppId = builder.adMobAppId;
        consentDebugSettings = builder.consentDebugSettings;
    }

    public String getAdMobAppId() {
        return adMobAppId;
    }

    public static class Builder {
        private String adMobAppId;
        private ConsentDebugSettings consentDebugSettings;

        public Builder setAdMobAppId(String adMobAppId) {
            this.adMobAppId = adMobAppId;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings consentDebugSettings) {
            this.consentDebugSettings = consentDebugSettings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
