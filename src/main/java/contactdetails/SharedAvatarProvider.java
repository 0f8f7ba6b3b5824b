package contactdetails;

import com.quaranix.messenger.android.feature.contactdetails.ContactDetailsActivity;

import java.io.Serializable;
import java.net.URI;

/**
 * Variant 0 builds dependencies; any other variant reads the shared avatar URI.
 */
public final class SharedAvatarProvider implements tq.a_2 {

    public final int variant;

    public final ContactDetailsActivity contactDetailsActivity;

    public SharedAvatarProvider(ContactDetailsActivity contactDetailsActivity, int variant) {
        this.variant = variant;
        this.contactDetailsActivity = contactDetailsActivity;
    }

    @Override // tq.a_2
    public final Object invoke() {
        int variant = this.variant;
        ContactDetailsActivity contactDetailsActivity = this.contactDetailsActivity;
        switch (variant) {
            case 0:
                ar.x_2[] delegatedProperties = ContactDetailsActivity.propertyReferences;
                return new ContactDetailsDependencies(contactDetailsActivity, contactDetailsActivity.getViewModel());
            default:
                ar.x_2[] delegatedProperties2 = ContactDetailsActivity.propertyReferences;
                // Missing or non-URI extras fall back to an empty URI, so this never returns null.
                Serializable serializableExtra = contactDetailsActivity.getIntent().getSerializableExtra("sharedAvatar");
                URI uri = serializableExtra instanceof URI ? (URI) serializableExtra : null;
                return uri == null ? URI.create("") : uri;
        }
    }
}
