// Stand-in for Baidu's BDAdConfig: its builder takes the extra parameters the app passes.
package com.baidu.mobads.sdk.api;

public class BDAdConfig {
    public static class Builder {
        public Builder putExtraParam(String key, String value) {
            return this;
        }
    }
}
