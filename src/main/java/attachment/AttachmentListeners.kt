package attachment

// Listener types the channel screen implements; no member is called through them.
interface AttachmentClickListener

interface AttachmentMenuListener

interface AttachmentUploadListener
