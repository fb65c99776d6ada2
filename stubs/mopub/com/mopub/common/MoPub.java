// Stand-in for the MoPub ad SDK, which can't be had here: no ad network is reachable.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
  /** Reports that initialization has finished on the main thread, posted as the real SDK does. */
  public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration,
      final SdkInitializationListener listener) {
    // Context and configuration are ignored and nothing is set up; the real SDK initializes with
    // them before calling the listener.
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        listener.onInitializationFinished();
      }
    });
  }
}
