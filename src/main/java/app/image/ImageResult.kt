package app.image

/** What the photo details screen is handed back from an image action; a file to share is the one kind. */
sealed class ImageResult
