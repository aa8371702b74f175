package com.welsalia.common

/**
 * Initializes ads for the given channel, then invokes the ad-option callback.
 */
suspend fun initCallbackLambda(
  application: AhzyApplication,
  umengChannel: String,
  adOptionLoadedCallback: suspend () -> Unit,
) {
  application.initAds(umengChannel)

  // Runs only after initAds returns, so the callback follows ad setup.
  adOptionLoadedCallback()
}
