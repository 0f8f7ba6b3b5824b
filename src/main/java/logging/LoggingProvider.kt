package logging

/**
 * What the application is given to set up its logging; AppModule binds it to a TreeHolder.
 */
interface LoggingProvider
