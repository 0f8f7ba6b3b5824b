package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** The Keycloak login feature for the mobile client (OnboardApiInterface.getKeycloakFeatures), read by KeycloakFeatureCheck. */
@JsonClass(generateAdapter = true)
data class KeycloakFeaturesResponse(
    val mobile: FeaturesResponseData? = null
)
