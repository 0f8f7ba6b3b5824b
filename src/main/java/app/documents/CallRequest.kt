package app.documents

/**
 * The click target a file row holds (DocumentsAppFragment); FileActionClickListener casts it back to the fragment.
 */
interface CallRequest
