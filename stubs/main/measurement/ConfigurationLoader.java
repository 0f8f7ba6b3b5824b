package measurement;

import android.content.ContentResolver;
import android.net.Uri;

/** Stands in for the unserved analytics measurement SDK's loader of key/value configuration from a content provider. */
public final class ConfigurationLoader {
    public static final String[] PROJECTION = {"key", "value"};
    public final ContentResolver resolver;
    public final Uri uri;

    public ConfigurationLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
