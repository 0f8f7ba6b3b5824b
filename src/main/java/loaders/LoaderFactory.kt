package loaders

/**
 * The app component's core and image modules: stateless, their bindings are the component's own
 * provide functions.
 */
class LoaderFactory
