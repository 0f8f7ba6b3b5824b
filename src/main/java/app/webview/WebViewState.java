/*
 * Mutable pair of flags recording whether a web view's URL has loaded and whether its page has
 * finished, with equality and hashing over both flags.
 */
package app.webview;

public final class WebViewState {
    public boolean pageFinished = false;
    public boolean urlLoaded = false;

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof WebViewState) && this.urlLoaded == ((WebViewState) obj).urlLoaded && this.pageFinished == ((WebViewState) obj).pageFinished);
    }

    @Override
    public final int hashCode() {
        // Example: pageFinished true and urlLoaded false gives 1231 + 1237 * 31 = 39578.
        return Boolean.hashCode(this.pageFinished) + (Boolean.hashCode(this.urlLoaded) * 31);
    }

    @Override
    public final String toString() {
        return "WebViewState(urlLoaded=" + this.urlLoaded + ", pageFinished=" + this.pageFinished + ')';
    }
}
