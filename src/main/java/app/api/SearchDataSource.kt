package app.api

/**
 * What GlobalSearchViewModel holds GlobalSearchRepository as; it calls no member through it.
 */
interface SearchDataSource
