/*
 * Holds the translated button label and message as one immutable value.
 */
package allapps

data class NonNativeAppTranslationsUiModel(val buttonLabel: String, val nonNativeText: String)
