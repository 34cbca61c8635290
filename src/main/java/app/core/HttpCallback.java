/*
 * Callback pair for an HttpCall: one method for an IOException failure, one for a response.
 */
package app.core;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException exception);
    void onResponse(HttpCall call, HttpResponse response) throws IOException;
}
