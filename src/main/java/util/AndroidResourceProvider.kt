package util

/**
 * The graph's share-intent helper (ProviderFactory 140), handed to ShareReceiverViewModel as uriHelper.
 * No body in the first commit: no line calls a member of it.
 */
class AndroidResourceProvider
