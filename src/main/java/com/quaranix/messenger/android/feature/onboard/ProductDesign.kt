package com.quaranix.messenger.android.feature.onboard

/**
 * The introduction screens' design colours, in XML colour notation (plain placeholders).
 */
enum class ProductDesign(val xmlColor: String) {
    IntroductionTrendsMgmtAccessToolColor("#FF1E88E5"),
    IntroductionKeyResultColor("#FF43A047"),
    IntroductionCommunicateColor("#FFFB8C00")
}
