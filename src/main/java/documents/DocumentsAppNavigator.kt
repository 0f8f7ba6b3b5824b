package documents

/**
 * The host of the documents folder fragments (DocumentsAppActivity); the fragment keeps it as its callbacks
 * (read there as CallState) and a folder click casts it back to the activity to show the folder.
 */
interface DocumentsAppNavigator
