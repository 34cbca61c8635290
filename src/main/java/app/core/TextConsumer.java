/*
 * Callback receiving either plain text or key-value string pairs.
 */
package app.core;

public interface TextConsumer {
    void onText(String text);

    void onKeyValue(String key, String value);
}
