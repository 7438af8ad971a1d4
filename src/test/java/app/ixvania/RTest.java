/*
 * Checks under Robolectric that the generated R constants, the manifest and the themes agree: each
 * field of every nested R class must name a resource of the same type and name, drawables and raw
 * files must really load, the application's label, icon and theme must be those R ids, and the
 * splash theme must resolve both its primary color and its background.
 */
package app.ixvania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final Resources res = context.getResources();

  @Test
  public void everyIdResolvesToItsOwnResource() throws Exception {
    for (var type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      for (var field : type.getFields()) {
        int id = field.getInt(null);
        // R exposes dotted style names with underscores, so they are swapped back:
        // Theme_App_SplashScreen is expected as Theme.App.SplashScreen.
        String name = typeName.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("app.ixvania:" + typeName + "/" + name, res.getResourceName(id));
        if (typeName.equals("drawable") || typeName.equals("mipmap")) assertNotNull(name, res.getDrawable(id, null));
        // Opening and closing the stream proves the raw file exists; a missing one throws and
        // fails the test.
        if (typeName.equals("raw")) res.openRawResource(id).close();
      }
    }
  }

  @Test
  public void manifestResolvesThroughR() {
    var app = context.getApplicationInfo();
    assertEquals(R.string.app_name, app.labelRes);
    assertEquals(R.mipmap.ic_launcher, app.icon);
    assertEquals(R.style.AppTheme, app.theme);
  }

  @Test
  public void splashThemeGivesItsBackgroundOverAppTheme() {
    var a = new ContextThemeWrapper(context, R.style.Theme_App_SplashScreen).obtainStyledAttributes(
        new int[] {android.R.attr.colorPrimary, android.R.attr.windowBackground});
    // Indexes 0 and 1 follow the order of the attribute array passed above.
    assertEquals(res.getColor(R.color.colorPrimary, null), a.getColor(0, 0));
    assertEquals(res.getColor(R.color.splashscreen_background, null), a.getColor(1, 0));
  }
}
