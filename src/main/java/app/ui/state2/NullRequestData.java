/*
 * Singleton marker that ImageRequestBuilder.build() puts in place of null request data.
 */
package app.ui.state2;

public final class NullRequestData {
    public static final NullRequestData INSTANCE = new NullRequestData();

    @Override
    public final String toString() {
        return "coil.request.NullRequestData";
    }
}
