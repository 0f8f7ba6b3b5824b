package util

/** A value's string form as String.valueOf gives it ("null" for null): the analytics request times. */
object ValueStrings {
    @JvmStatic
    fun asString(value: Any?): String = value.toString()
}
