package app.core

/**
 * FormViewModel's observer of one translated dialog text: [field] 0 to 3 fills the title, message,
 * positive or negative button text, then the model checks whether the dialog can be published.
 */
class ContactsSyncer(private val model: FormViewModel, private val field: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        model.state = when (field) {
            0 -> model.state.copy(title = text)
            1 -> model.state.copy(message = text)
            2 -> model.state.copy(positiveButtonText = text)
            else -> model.state.copy(negativeButtonText = text)
        }
        model.validateInputs()
    }
}
