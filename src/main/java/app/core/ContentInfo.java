/*
 * Abstract content record exposing a title, a count and a URL.
 */
package app.core;

public abstract class ContentInfo {

    public abstract String getTitle();

    public abstract int getCount();

    public abstract String getUrl();

}
