package britenex.cforbeginners;

import android.os.Bundle;
import android.widget.ImageView;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

import android.support.v7.app.AppCompatActivity;

// Executing the program and having the screen output goes to an Image task
public class P10 extends AppCompatActivity {
  // This is called from onCreate Method to make MoPub call to show the Ad
  private SdkInitializationListener createAdInitListener() {
    // Runs only after MoPub initialization finishes, so the banner is never loaded earlier.
    return new SdkInitializationListener() {
      @Override
      public void onInitializationFinished() {
        final MoPubView mAdView;
        // activity_p10 must contain a MoPubView with id adview, or this line or the calls below
        // fail.
        mAdView = findViewById(R.id.adview);
        // R.id.adview is the location on screen with the Ad view
        // The below is the ad Unit id in your MoPub Account
        mAdView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        mAdView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        // Unit id and size go first because loadAd requests with them.
        mAdView.loadAd();// Method to show the Ad
      }
    };
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Before any findViewById, which searches only the inflated layout.
    setContentView(R.layout.activity_p10);
    // Compute configuration represents the configuration required for initializing
    // the sdk
    SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(
        "YOUR_MOPUB_AD_UNIT_ID").build();
    // This builder pattern just initialized the SdkConfiguration variable above with the
    // adUnit id
    // initializeSdk starts the SDK with the required configuration
    MoPub.initializeSdk(this, sdkConfiguration, this.createAdInitListener());
    // First we find the location on screen to show the Image
    ImageView mImageView = findViewById(R.id.image1_10);
    // Ties the load to this activity's lifecycle; image1_10 must be an ImageView in activity_p10.
    com.bumptech.glide.Glide.with(this) //Glide is the image loading framework
            // You can make the below call, and it shows an image stored on Google Drive
            // The below needs to be a direct download link from Google Drive
        .load("https://drive.google.com/uc?id=1ELPoxzkU6s40sgoMJh9J5jMkGp01_r02")
        .into(mImageView);
  }
}
