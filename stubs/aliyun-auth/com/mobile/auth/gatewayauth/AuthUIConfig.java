// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.AuthUIConfig): the look of
// the carrier login page. The stand-in's page (AuthPageActivity) shows the switch text; the other
// settings are only taken.
package com.mobile.auth.gatewayauth;

/**
 * Keeps only the switch-account visibility and text from its builder, and every other builder
 * setter drops its value and just returns the builder. The SDK's config keeps each of these
 * settings and uses it to style its login page.
 */
public class AuthUIConfig {
    final boolean switchAccHidden;
    final String switchAccText;

    private AuthUIConfig(Builder builder) {
        switchAccHidden = builder.switchAccHidden;
        switchAccText = builder.switchAccText;
    }

    public static class Builder {
        private boolean switchAccHidden;
        private String switchAccText = "";

        public Builder setNavReturnHidden(boolean value) {
            return this;
        }

        public Builder setNavColor(int value) {
            return this;
        }

        public Builder setNavText(String value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            return this;
        }

        public Builder setStatusBarColor(int value) {
            return this;
        }

        public Builder setLightColor(boolean value) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            return this;
        }

        public Builder setLogoImgPath(String value) {
            return this;
        }

        public Builder setNumberSize(int value) {
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            return this;
        }

        public Builder setSloganTextSize(int value) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            switchAccHidden = value;
            return this;
        }

        public Builder setWebNavColor(int value) {
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            return this;
        }

        public Builder setWebNavReturnImgPath(String value) {
            return this;
        }

        public Builder setSwitchAccText(String value) {
            switchAccText = value;
            return this;
        }

        public Builder setSwitchAccTextSize(int value) {
            return this;
        }

        public Builder setScreenOrientation(int value) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
