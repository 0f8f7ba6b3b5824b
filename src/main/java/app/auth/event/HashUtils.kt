package app.auth.event

/** The step of a generated hashCode that mixes in one more string field. */
object HashUtils {

    /** (result + value.hashCode()) * factor, with a null value counting as 0; Int overflow wraps. */
    @JvmStatic
    fun combine(value: String?, result: Int, factor: Int): Int = (result + (value?.hashCode() ?: 0)) * factor
}
