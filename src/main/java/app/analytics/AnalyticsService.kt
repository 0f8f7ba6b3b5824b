package app.analytics

import io.ktor.client.HttpClient

/**
 * The shared client's analytics service: ConfigLambda id 20 registers it as a Koin single beside
 * the HttpClient and ApiService it is built with (DefinitionFactory mode 11 builds it from the same
 * graph and keeps none of it). No app file reads it or calls a member of it.
 */
class AnalyticsService(httpClient: HttpClient? = null)
