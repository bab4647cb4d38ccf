/*
 * Runs the app's start end to end under Robolectric, with native graphics on a 360 by 640 dp
 * screen. The battery is a sticky ACTION_BATTERY_CHANGED intent whose extras come from system
 * properties or their defaults. The splash is built from the package's launch intent, and the main
 * looper is advanced by five seconds so the splash timer runs out. The last recorded start is then
 * built as a real activity. Its visible texts are printed depth first, and its decor view is drawn
 * into a bitmap saved as PNG.
 */
package com.valrolio.usbotginspector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, not a test: the launcher intent opens the splash, and after its
 * 5 s the screen it reaches is shown: its texts printed, a picture written to
 * target/main-screen.png. The device's battery comes from -Dbattery.* properties.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    /**
     * Turns the intent's component name into an activity class and runs it through create, start
     * and resume. The cast is unchecked, so a class that is not an activity fails only inside
     * buildActivity.
     */
    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // Only shown, non-empty TextViews print, and a TextView is not descended into; buttons
        // print too, as Button extends TextView.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Integer.getInteger reads values such as -Dbattery.level=15 and falls back to the default
        // when the property is missing or not a number. Temperature is in tenths of a degree, so
        // 300 is 30.0, and voltage is in millivolts.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, Integer.getInteger("battery.level", 80))
                .putExtra(BatteryManager.EXTRA_SCALE, Integer.getInteger("battery.scale", 100))
                .putExtra(BatteryManager.EXTRA_HEALTH, Integer.getInteger("battery.health", BatteryManager.BATTERY_HEALTH_GOOD))
                .putExtra(BatteryManager.EXTRA_PLUGGED, Integer.getInteger("battery.plugged", 0))
                .putExtra(BatteryManager.EXTRA_VOLTAGE, Integer.getInteger("battery.voltage", 4000))
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.getInteger("battery.temperature", 300))
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, System.getProperty("battery.technology", "Li-ion")));

        // getLaunchIntentForPackage resolves the launcher activity from the manifest, which is the
        // splash.
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Advances the main looper clock by 5 s, so the splash timer's ticks and its finish all
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The splash's last start is the screen it reaches (an app-open ad was started before it).
        List<Intent> started = Device.started();
        // Built by hand, because Robolectric only records intents passed to startActivity and does
        // not launch them.
        Activity screen = launch(started.get(started.size() - 1));
        // Runs what the new screen posted while starting before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();

        View root = screen.getWindow().getDecorView();
        System.out.println(screen.getClass().getSimpleName() + ":");
        printTexts(root);
        // The bitmap takes the decor view's laid-out size; ARGB_8888 keeps full colour and alpha.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, so target must already exist. Quality 100
        // has no effect on lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/main-screen.png");
    }
}
