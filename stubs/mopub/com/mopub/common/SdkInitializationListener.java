// Stand-in for the MoPub ad SDK, which can't be had here: no ad network is reachable.
package com.mopub.common;

public interface SdkInitializationListener {
  void onInitializationFinished();
}
