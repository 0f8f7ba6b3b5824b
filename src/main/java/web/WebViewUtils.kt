package web

/**
 * Web view helpers handed to the terms view model. Its one caller (AcceptTermsViewModel) takes it
 * as a constructor argument and calls no member of it.
 */
class WebViewUtils
