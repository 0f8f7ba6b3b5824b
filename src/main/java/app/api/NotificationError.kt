/*
 * A Resource that carries an error message, with data null unless given.
 */
package app.api

class NotificationError<T> : Resource<T> {
    constructor(message: String) : super(null, message)

    constructor(message: String, data: T?) : super(data, message)
}
