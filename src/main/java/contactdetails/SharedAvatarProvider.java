/*
 * Supplies one of two values, chosen by variant. Variant 0 builds a new ContactDetailsDependencies
 * from the activity and its view model on every call. Any other variant returns the URI passed in
 * the sharedAvatar intent extra.
 */
package contactdetails;

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;

import java.io.Serializable;
import java.net.URI;

public final class SharedAvatarProvider implements kotlin.jvm.functions.Function0 {

    public final int variant;

    public final ContactDetailsActivity contactDetailsActivity;

    public SharedAvatarProvider(ContactDetailsActivity contactDetailsActivity, int variant) {
        this.variant = variant;
        this.contactDetailsActivity = contactDetailsActivity;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        ContactDetailsActivity contactDetailsActivity = this.contactDetailsActivity;
        switch (variant) {
            case 0:
                return new ContactDetailsDependencies(contactDetailsActivity, contactDetailsActivity.getViewModel());
            default:
                Serializable serializableExtra = contactDetailsActivity.getIntent().getSerializableExtra("sharedAvatar");
                // A missing extra, or one of another type, falls back to URI.create(""), so this
                // branch never returns null.
                URI uri = serializableExtra instanceof URI ? (URI) serializableExtra : null;
                return uri == null ? URI.create("") : uri;
        }
    }
}
