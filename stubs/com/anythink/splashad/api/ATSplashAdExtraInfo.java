// Stand-in for TopOn's ATSplashAdExtraInfo: the extra info passed with a splash dismiss.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
