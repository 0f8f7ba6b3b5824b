/*
 * Looks up the contact for id in the contact repository.
 */
package app.content.actions

class ReloadAction(private val viewModel: DeepLinkRouter, private val id: String) {
    suspend operator fun invoke() = viewModel.contactRepository.getContact(id)
}
