package validation

object InputLengthValidator {

    fun isWithinLengthLimit(input: CharSequence) : Boolean {
        val strLength = input.length
        // An empty input fails, and so does one over 255 characters.
        return strLength in 1..255
    }

    /** The group-name screens call the same check by this name. */
    fun isValid(input: CharSequence): Boolean = isWithinLengthLimit(input)

}
