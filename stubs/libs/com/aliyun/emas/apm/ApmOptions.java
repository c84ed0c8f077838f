// Stand-in for Aliyun EMAS APM (crash-report service, not served by any registry): holds the
// options the app builds; nothing is sent anywhere.
package com.aliyun.emas.apm;

import android.app.Application;

public final class ApmOptions {
    final Application application;
    final String appKey;

    private ApmOptions(Builder builder) {
        application = builder.application;
        appKey = builder.appKey;
    }

    public static final class Builder {
        private Application application;
        private String appKey;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            return this;
        }

        public Builder addComponent(Class<?> component) {
            return this;
        }

        public Builder setUserNick(String userNick) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public ApmOptions build() {
            return new ApmOptions(this);
        }
    }
}
