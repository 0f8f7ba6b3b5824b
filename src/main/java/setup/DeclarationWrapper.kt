package setup

/**
 * A Koin app declaration that hands the KoinApplication on to the declaration it wraps
 * (KoinInitializer wraps its own declaration as kind 2, then that as kind 3). What else the two
 * kinds did is not shown by any caller; both run the wrapped declaration on the same application.
 */
class DeclarationWrapper(val kind: Int, val declaration: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(app: Any?): Any? = declaration(app)
}
