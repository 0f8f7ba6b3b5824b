package app.data.response

/**
 * Base of a global search hit ("GlobalSearchDataResponseBase" in the serial names): one subclass per result
 * type; ProviderFactory builds its sealed-class serializer from the subclasses and their serializers.
 */
sealed class SearchItem {
    companion object
}
