/*
 * Resolves the app's MAIN/LAUNCHER activity through the package manager, builds it with a
 * Robolectric ActivityController and hands each screen to show, which prints its title, up arrow,
 * buttons, picture and banner and saves a PNG of it. With the open property it clicks a menu
 * button through ProgramsTest.openFromMenu, waits with PictureTest.waitForPicture, then presses
 * back. The DriveServer runs for the whole walk because the program screen fetches its picture
 * from it.
 */
package britenex.cforbeginners;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.mopub.mobileads.MoPubView;

import drive.DriveServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not a test (surefire leaves it out): `mvn -q test -Dtest=Launch [-Dopen=N]` starts
 * the launcher that the manifest names, as Android would, with Robolectric as the host and the
 * Drive stand-in serving the pictures. It prints each screen it shows and saves it under target/.
 * With -Dopen=N it clicks button N on the menu, shows that program, then presses back.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  @Test
  public void start() throws Exception {
    DriveServer drive = new DriveServer(DriveServer.STORE);
    try {
      Context app = RuntimeEnvironment.getApplication();
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
          .setPackage(app.getPackageName());
      // resolveActivity gives the best match limited to this package; if the manifest names no
      // launcher it returns null and this line throws.
      ActivityInfo launcher = app.getPackageManager().resolveActivity(main, 0).activityInfo;
      // The class is loaded by the resolved name and started with the same intent Android would
      // send; setup() drives it through create, start and resume to visible.
      ActivityController<? extends Activity> menu = Robolectric.buildActivity(
          Class.forName(launcher.name).asSubclass(Activity.class),
          main.setClassName(app, launcher.name)).setup();
      show(menu.get(), null, "menu");
      String open = System.getProperty("open");
      if (open == null) {
        return;
      }
      // The number is zero-padded to match the resource names, so -Dopen=5 gives "05", which
      // selects program05 and image1_05; a value that is not a number throws NumberFormatException
      // here.
      String nn = String.format("%02d", Integer.parseInt(open));
      ActivityController<? extends Activity> program = ProgramsTest.openFromMenu(menu.get(), nn);
      // The menu is paused and stopped as Android does when another screen covers it, so the later
      // restart().resume() follows a real return path.
      menu.pause().stop();
      ImageView picture =
          program.get().findViewById(R.id.class.getField("image1_" + nn).getInt(null));
      // A picture that never arrives is not an error here: after 10 seconds show simply prints "no
      // picture".
      PictureTest.waitForPicture(picture, 10000);
      show(program.get(), picture, "p" + nn);

      program.get().onBackPressed();
      System.out.println("back pressed; " + program.get().getClass().getSimpleName()
          + (program.get().isFinishing() ? " finished" : " stays"));
      // The program is destroyed and the menu brought back only when back finished it; otherwise
      // the run ends with the program still showing.
      if (program.get().isFinishing()) {
        program.pause().stop().destroy();
        menu.restart().resume();
        show(menu.get(), null, "back");
      }
    } finally {
      drive.stop();
    }
  }

  private static void show(Activity screen, ImageView picture, String name) throws Exception {
    // Runs tasks posted to the main looper, such as the ad SDK's finish callback, before anything
    // is read.
    shadowOf(Looper.getMainLooper()).idle();
    // The screen must be an AppCompatActivity that has an action bar, or the cast or the bar check
    // below throws.
    ActionBar bar = ((AppCompatActivity) screen).getSupportActionBar();
    System.out.println("screen: " + screen.getClass().getName());
    System.out.println("  title: " + screen.getTitle());
    System.out.println("  up arrow: " + ((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0));
    View decor = screen.getWindow().getDecorView();
    List<String> buttons = new ArrayList<>();
    collectButtons(decor, buttons);
    if (!buttons.isEmpty()) {
      System.out.println("  buttons (" + buttons.size() + "): " + String.join(", ", buttons));
    }
    if (picture != null) {
      Drawable shown = picture.getDrawable();
      System.out.println("  picture: " + (shown == null ? "no picture"
          : shown.getIntrinsicWidth() + "x" + shown.getIntrinsicHeight()));
    }
    // Every screen passed in must hold an R.id.adview banner, since it is read without a null
    // check.
    MoPubView banner = screen.findViewById(R.id.adview);
    System.out.println("  banner: ad unit " + banner.getAdUnitId() + ", size " + banner.getAdSize());

    // The decor view is drawn at its laid-out size; a width or height of zero makes createBitmap
    // throw.
    Bitmap image = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(image));
    // The path is relative to the working directory, and a screen saved under the same name
    // overwrites the earlier file.
    File file = new File("target/launch-" + name + ".png");
    try (OutputStream out = new FileOutputStream(file)) {
      image.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("  saved: " + file);
  }

  /**
   * Walks the tree depth-first in child order, so the texts come out in layout order; a Button's
   * text is taken and its own children are not searched.
   */
  private static void collectButtons(View view, List<String> texts) {
    if (view instanceof Button) {
      texts.add(((Button) view).getText().toString());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectButtons(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
