// Stand-in for the MoPub ad SDK, which can't be had here: no ad network is reachable.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The banner's place on screen; it keeps its ad unit id and size, and shows no ad. */
public class MoPubView extends FrameLayout {
  public enum MoPubAdSize { HEIGHT_50 }

  private String adUnitId;
  private MoPubAdSize adSize;

  public MoPubView(Context context) {
    super(context);
  }

  public MoPubView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdSize(MoPubAdSize adSize) {
    this.adSize = adSize;
  }

  public MoPubAdSize getAdSize() {
    return adSize;
  }

  /** No ad network is reachable here, so no ad is requested and the banner stays empty. */
  public void loadAd() {
  }
}
