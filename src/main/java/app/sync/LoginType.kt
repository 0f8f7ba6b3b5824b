package app.sync

/**
 * The api contexts a session can use, named as they stand in the first path segment of an api URL
 * ("web" by default, "api" for SSO sessions).
 */
enum class LoginType {
    web,
    api
}
