package app.links

/**
 * The singleton graph's link router (AppComponent.linkRouterProvider). Its one reader, the wiki fragment's
 * injector, fetches it and calls nothing on it: no body in the first commit.
 */
class LinkRouter
