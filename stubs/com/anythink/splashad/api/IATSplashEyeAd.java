// Stand-in for the TopOn ad SDK (com.anythink): the splash "eye" ad handed to onAdDismiss (always null here).
package com.anythink.splashad.api;

public interface IATSplashEyeAd {}
