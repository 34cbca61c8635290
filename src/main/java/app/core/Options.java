/*
 * Holds a BitMatrix config through a plain setter and getter; the size, visibility, progress and
 * state callbacks have empty bodies here.
 */
package app.core;

public final class Options {

    public BitMatrix config;

    public void setConfig(BitMatrix config) {
        this.config = config;
    }

    public BitMatrix getConfig(){
        return this.config;
    }

    public void onSizeChanged(int max) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void onProgress(int max) {
    }

    public void onStateChanged(int visible) {
    }
}
