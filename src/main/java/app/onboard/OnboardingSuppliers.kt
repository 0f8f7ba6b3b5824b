/*
 * Supplies on demand either the fragment's host activity (kind 0) or, for any other kind, a new
 * provider adapter built with the fragment's translations.
 */
package app.onboard

class OnboardingSuppliers(
    val fragment: OnboardingLoginFragment,
    val kind: Int,
) : () -> Any {
    public override fun invoke(): Any {
        return when (this.kind) {
            0 -> this.fragment.requireActivity()
            else -> AuthProviderAdapter(fragment = this.fragment, translations = this.fragment.translations)
        }
    }
}
