/*
 * Checks that the manifest's application is CommonApp, then opens each screen and saves a PNG of
 * its drawn content. Native graphics mode makes the drawing real, so the image holds actual
 * pixels.
 */
package com.lorvaria.cleaner;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity;
import com.lorvaria.cleaner.module.mine.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: CommonApp from the manifest, then each screen opened and drawn to target/screens/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    @Test
    public void startsTheAppAndOpensEachScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CommonApp);
        // The function number is the result page's intent extra: 1 picks the clean text and 2 the
        // boost text, and the other two screens never read it.
        screenshot(NewResultPageActivity.class, 1, "result_page");
        screenshot(AutoFuncationResultActivity.class, 2, "auto_result_page");
        screenshot(ShortVideoCleanActivity.class, 0, "short_video");
        screenshot(SettingActivity.class, 0, "setting");
    }

    private void screenshot(Class<? extends Activity> screen, int function, String name) throws Exception {
        // Uses the same literal key that the result page reads through StringHelper.get.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("", function);
        // setup runs create through resume, and visible attaches a window, so the content view
        // gets a measured size. A zero width or height would make createBitmap throw.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        View content = activity.findViewById(android.R.id.content);
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(bitmap));
        // The path is relative to the test's working directory, and an earlier image with the same
        // name is overwritten.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(file.length() > 0);
    }
}
