// Stand-in for Baidu Mobads SDK com.baidu.mobad.feeds.RequestParameters: request settings; the builder keeps none.
package com.baidu.mobad.feeds;

public class RequestParameters {
    public static class Builder {
        public Builder downloadAppConfirmPolicy(int policy) { return this; }
        public RequestParameters build() { return new RequestParameters(); }
    }
}
