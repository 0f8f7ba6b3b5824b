/*
 * The failure variant of Result, carrying an optional message and an optional exception.
 */
package model2

public data class ErrorResult(val message: String?, val exception: Throwable? = null) :
  model2.Result() {
  override fun toString(): String = "Error(message=$message, exception=$exception)"
}
