// Stand-in for the MoPub ad SDK, which can't be had here: no ad network is reachable.
package com.mopub.common;

public class SdkConfiguration {
  private final String adUnitId;

  private SdkConfiguration(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public static class Builder {
    private final String adUnitId;

    public Builder(String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public SdkConfiguration build() {
      return new SdkConfiguration(adUnitId);
    }
  }
}
