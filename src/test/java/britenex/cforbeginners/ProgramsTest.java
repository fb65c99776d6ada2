/*
 * Checks the menu and program screens through Robolectric: the manifest's only launcher is
 * Programs with the up arrow, each of the 21 menu buttons opens its own P-numbered screen, and
 * every banner gets its ad unit and size. The helpers open and openFromMenu are shared with
 * PictureTest and Launch; openFromMenu starts by hand the activity that a click only records.
 */
package britenex.cforbeginners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.ActionBar;

import com.mopub.mobileads.MoPubView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {
  /**
   * setup() carries the screen through create, start and resume to visible before it is returned.
   */
  static Activity open(Class<? extends Activity> screen) {
    return Robolectric.buildActivity(screen).setup().get();
  }

  /** Clicks the menu's button programNN and starts the screen that the click asked for. */
  static ActivityController<? extends Activity> openFromMenu(Activity menu, String nn)
      throws Exception {
    // The id is found by reflection on R.id, so a name with no field throws NoSuchFieldException;
    // under Robolectric the click only records the intent it starts.
    menu.findViewById(R.id.class.getField("program" + nn).getInt(null)).performClick();
    // Takes the recorded intent off the queue, so each click is consumed once; a click that
    // started nothing gives null and the next line throws.
    Intent started = shadowOf(menu).getNextStartedActivity();
    // The intent is passed along so the new screen's getIntent sees what the click sent.
    return Robolectric.buildActivity(
        Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
        .setup();
  }

  // J1: the launcher that the manifest names is the menu, and it shows the up arrow.
  @Test
  public void launcherIsTheMenuWithUpArrow() {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> found =
        RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    // Exactly one activity may answer MAIN/LAUNCHER for this package.
    assertEquals(1, found.size());
    assertEquals(Programs.class.getName(), found.get(0).activityInfo.name);

    Programs menu = (Programs) open(Programs.class);
    ActionBar bar = menu.getSupportActionBar();
    assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
  }

  // J2: each button opens its own program screen, which comes up with its own layout.
  @Test
  public void everyButtonOpensItsProgram() throws Exception {
    Programs menu = (Programs) open(Programs.class);
    // For i = 7 the name is "07", so the click on program07 must open class P07 with a view
    // image1_07.
    for (int i = 1; i <= 21; i++) {
      String nn = String.format("%02d", i);
      Activity screen = openFromMenu(menu, nn).get();
      assertEquals("P" + nn, screen.getClass().getSimpleName());
      assertNotNull("P" + nn, screen.findViewById(R.id.class.getField("image1_" + nn).getInt(null)));
    }
  }

  // J4: once the ad SDK reports it has finished, the banner gets its ad unit id and size.
  @Test
  public void bannersGetTheirAdUnitAndSize() {
    for (Class<? extends Activity> screen : new Class[] {Programs.class, P05.class, P15.class}) {
      Activity activity = open(screen);
      // The stub MoPub.initializeSdk posts its finish callback to the main looper, so the looper
      // is idled before the banner is read.
      shadowOf(Looper.getMainLooper()).idle();
      MoPubView banner = activity.findViewById(R.id.adview);
      // The screen name is the failure message, so a failing screen is named.
      assertEquals(screen.getSimpleName(), "YOUR_MOPUB_AD_UNIT_ID", banner.getAdUnitId());
      assertEquals(MoPubView.MoPubAdSize.HEIGHT_50, banner.getAdSize());
    }
  }
}
