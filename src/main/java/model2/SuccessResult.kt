/*
 * The success variant of Result, wrapping any data, printed as Success(data=...).
 */
package model2

public data class SuccessResult(val data: Any?) : model2.Result() {
  override fun toString(): String = "Success(data=$data)"
}
