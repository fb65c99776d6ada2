package britenex.cforbeginners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import drive.DriveServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

// J3: a program screen shows the picture that Drive (here its stand-in) holds for its id.
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTest {
  /**
   * A fresh empty folder for each test, so every id asked for gets a 404.
   */
  @Rule public TemporaryFolder emptyStore = new TemporaryFolder();
  private DriveServer drive;

  /** Runs the main looper, for at most millis, until view shows a picture. */
  static Drawable waitForPicture(ImageView view, long millis) throws InterruptedException {
    // Each round advances the main looper by 10 ms and sleeps 10 ms of real time, letting
    // background loading post its result; past the deadline the current drawable, possibly null,
    // is returned.
    long end = System.currentTimeMillis() + millis;
    while (view.getDrawable() == null && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      Thread.sleep(10);
    }
    return view.getDrawable();
  }

  @After
  public void stopDrive() {
    drive.stop();
  }

  @Test
  public void programScreenShowsItsStoredPicture() throws Exception {
    drive = new DriveServer(DriveServer.STORE);
    Activity screen = ProgramsTest.openFromMenu(ProgramsTest.open(Programs.class), "11").get();
    Drawable shown = waitForPicture(screen.findViewById(R.id.image1_11), 10000);

    // The cast assumes Glide delivered a GlideBitmapDrawable; any other drawable fails the test
    // here.
    Bitmap picture = ((GlideBitmapDrawable) shown).getBitmap();
    // Both images are sampled at their centre, e.g. (100, 50) for a 200x100 picture, so their
    // sizes need not match.
    int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    BufferedImage stored =
        ImageIO.read(new File("stubs/drive/store/1dS4bnjVpM_d1wx7qFFHcJrjdFr80fy47.png"));
    int expected = stored.getRGB(stored.getWidth() / 2, stored.getHeight() / 2);
    // The picture is decoded as RGB_565, which keeps 5 or 6 bits of each channel.
    assertEquals(Color.red(expected), Color.red(pixel), 8);
    // A 5-bit channel has 32 levels, 256/32 = 8 apart, so a decoded value can differ from the
    // stored one by less than 8.
    assertEquals(Color.green(expected), Color.green(pixel), 8);
    assertEquals(Color.blue(expected), Color.blue(pixel), 8);
  }

  @Test
  public void missingPictureLeavesTheScreenUp() throws Exception {
    drive = new DriveServer(emptyStore.getRoot().toPath());
    Activity screen = ProgramsTest.openFromMenu(ProgramsTest.open(Programs.class), "12").get();
    // Only 3 seconds, since the server answers 404 and no picture is expected.
    assertNull(waitForPicture(screen.findViewById(R.id.image1_12), 3000));
    // The failed load must not close the screen.
    assertFalse(screen.isFinishing());
  }
}
