package app.views;

/**
 * Component type that AttachmentDocs injection casts to.
 */
public interface AttachmentDocsComponent {
}
