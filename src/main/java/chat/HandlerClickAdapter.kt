package chat

/**
 * Runs [handler] for a button of the channel screen's attachment options (kinds 19 gallery,
 * 20 files, 21 camera); handed to click.FunctionClickListener.
 */
class HandlerClickAdapter(val kind: Int, private val handler: () -> Any) : () -> Unit {

    override fun invoke() {
        handler()
    }
}
