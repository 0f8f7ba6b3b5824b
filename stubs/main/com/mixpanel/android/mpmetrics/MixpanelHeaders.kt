// Stand-in for the one member of the app's patched usage-tracking library (a mixpanel-android fork) that the
// registry's mixpanel-android 7.3.1 lacks: the fork sends each header set here with every tracking request.
// 7.3.1 has no header hook, so this stand-in keeps the call and sends nothing extra (the tenant's usage
// endpoint can't be had here either).
package com.mixpanel.android.mpmetrics

@Suppress("UNUSED_PARAMETER")
fun MixpanelAPI.b(name: String, value: String?) {}
