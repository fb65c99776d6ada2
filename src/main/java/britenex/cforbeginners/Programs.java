package britenex.cforbeginners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

import android.support.v7.app.AppCompatActivity;

/**
 * Menu screen: each of its 21 buttons opens the matching activity, program01 opening P01 through
 * program21 opening P21.
 */
public class Programs extends AppCompatActivity {
  // This is called from onCreate Method to make MoPub call to show the Ad
  private SdkInitializationListener createAdInitListener() {
    // As on the program screens, the banner is configured and loaded only once MoPub
    // initialization has finished, never straight from onCreate.
    return new SdkInitializationListener() {
      @Override
      public void onInitializationFinished() {
        final MoPubView mAdView;
        // activity_programs must hold a MoPubView with id adview, or this line or the calls below
        // fail.
        mAdView = findViewById(R.id.adview);
        // R.id.adview is the location on screen with the Ad view
        // The below is the ad Unit id in your MoPub Account
        mAdView.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        mAdView.setAdSize(MoPubView.MoPubAdSize.HEIGHT_50);
        // Unit id and size are set first because loadAd requests with them.
        mAdView.loadAd();// Method to show the Ad
      }
    };
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Android requires this super call before anything else in onCreate; leaving it out throws
    // SuperNotCalledException.
    super.onCreate(savedInstanceState);
    // Must come before setProgramClickListeners and any other findViewById, since those only
    // search the layout inflated here.
    setContentView(R.layout.activity_programs);
    // Listeners are attached before the SDK is started, so the buttons respond whether or not an
    // ad ever loads.
    setProgramClickListeners();
    // For displaying the ← button on the app
    this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // Compute configuration represents the configuration required for initializing
    // the sdk
    SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(
        "YOUR_MOPUB_AD_UNIT_ID").build();
    // This builder pattern just initialized the SdkConfiguration variable above with the
    // adUnit id
    // initializeSdk starts the SDK with the required configuration
    MoPub.initializeSdk(this, sdkConfiguration, this.createAdInitListener());
  }

  /**
   * Wires program01 to program21 to P01 to P21, one to one. Every id must be a view in
   * activity_programs: a missing id makes setOnClickListener throw a
   * NullPointerException. Programs.this is used because inside each anonymous listener, this is
   * the listener, not the activity. Each target must be declared as an activity in the manifest,
   * or startActivity throws ActivityNotFoundException. Every click builds a fresh explicit Intent,
   * so with the default launch mode pressing the same button twice stacks two instances. This
   * activity is not finished on click, so going back returns here. To add a program, add its
   * button, its activity class and one more block below, keeping both numbers matching.
   */
  public void setProgramClickListeners() {
    // This is the call for program 01 button on the screen
    findViewById(R.id.program01).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P01.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 02 button on the screen
    findViewById(R.id.program02).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P02.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 03 button on the screen
    findViewById(R.id.program03).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P03.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 04 button on the screen
    findViewById(R.id.program04).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P04.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 05 button on the screen
    findViewById(R.id.program05).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P05.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 06 button on the screen
    findViewById(R.id.program06).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P06.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 07 button on the screen
    findViewById(R.id.program07).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P07.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 08 button on the screen
    findViewById(R.id.program08).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P08.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 09 button on the screen
    findViewById(R.id.program09).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P09.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 10 button on the screen
    findViewById(R.id.program10).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P10.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 11 button on the screen
    findViewById(R.id.program11).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P11.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 12 button on the screen
    findViewById(R.id.program12).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P12.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 13 button on the screen
    findViewById(R.id.program13).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P13.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 14 button on the screen
    findViewById(R.id.program14).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P14.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 15 button on the screen
    findViewById(R.id.program15).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P15.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 16 button on the screen
    findViewById(R.id.program16).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P16.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 17 button on the screen
    findViewById(R.id.program17).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P17.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 18 button on the screen
    findViewById(R.id.program18).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P18.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 19 button on the screen
    findViewById(R.id.program19).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P19.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 20 button on the screen
    findViewById(R.id.program20).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P20.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
    // This is the call for program 21 button on the screen
    findViewById(R.id.program21).setOnClickListener(
        new View.OnClickListener() {
          //This needs to be overridden
          @Override
          public void onClick(View view) {
            //This is to create a new activity
            Intent intent = new Intent(Programs.this, P21.class);
            // Intent is the mechanism that we use to navigate from one screen to another
            startActivity(intent);
          }
        }
    );
  }
}
