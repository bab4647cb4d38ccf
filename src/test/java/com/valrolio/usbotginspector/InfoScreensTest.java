/*
 * Robolectric tests of the phone information and about screens. Taps go through Device.tap, so the
 * OnTouchListeners see a down and an up event. rows renders every adapter position of infoList and
 * reads its R.id.info_text view, so it checks what the list would display. Device.started is
 * called before each action to discard earlier starts, so index 0 afterwards is the intent that
 * action started.
 */
package com.valrolio.usbotginspector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    private static List<String> rows(AbbPhone activity) {
        ListAdapter adapter = activity.infoList.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter build a new row for every position instead of
            // reusing one.
            rows.add(((TextView) adapter.getView(i, null, activity.infoList).findViewById(R.id.info_text)).getText().toString());
        }
        return rows;
    }

    @Test
    public void phoneInfoListsOneRowPerFeature() {
        AbbPhone activity = Robolectric.buildActivity(AbbPhone.class).setup().get();
        List<String> rows = rows(activity);
        // 18 build values, 3 screen values, language, country and 2 memory values; no battery
        // without a sticky battery intent.
        assertEquals(25, rows.size());
        // Values come from Robolectric's Build fields, so rows are compared against those fields
        // rather than fixed text.
        assertTrue(rows.contains("Model: " + Build.MODEL));
        assertTrue(rows.contains("SDK Version: " + Build.VERSION.SDK_INT));
        // deviceInfo must begin with the manufacturer line, followed by a line break.
        assertTrue(activity.deviceInfo.getText().toString().startsWith("Manufacturer: " + Build.MANUFACTURER + "\n"));
    }

    @Test
    public void rowClickFillsCopyAndShare() {
        AbbPhone activity = Robolectric.buildActivity(AbbPhone.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Discards any start recorded while the screen was set up.
        Device.started();

        // Before a row is picked, copy copies nothing and share is disabled.
        Device.tap(activity.copyLayout);
        // Copying before a row is picked leaves the clipboard empty and shows the toast instead.
        assertFalse(clipboard.hasPrimaryClip());
        assertEquals("Pick a row first", ShadowToast.getTextOfLatestToast());
        Device.tap(activity.shareLayout);
        // Share is still disabled, so the tap starts nothing.
        assertTrue(Device.started().isEmpty());

        // Clicking position 3 (id 3) with no view picks that row. Its text appears in miscInfo,
        // and share becomes enabled with the infshre background.
        activity.infoList.performItemClick(null, 3, 3);
        String row = rows(activity).get(3);
        assertEquals(row, activity.miscInfo.getText().toString());
        assertTrue(activity.shareLayout.isEnabled());
        assertEquals(R.drawable.infshre, Device.resId(activity.shareLayout.getBackground()));

        Device.tap(activity.copyLayout);
        // Copy now puts exactly the picked row's text on the clipboard.
        assertEquals(row, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Device.tap(activity.shareLayout);
        // The started intent is the chooser; the share intent sits inside it under EXTRA_INTENT.
        Intent chooser = Device.started().get(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(row, share.getStringExtra(Intent.EXTRA_TEXT));

        Device.tap(activity.backLayout);
        // Back finishes the screen rather than starting anything.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndStartsEachIntent() {
        OtgusbAbb activity = Robolectric.buildActivity(OtgusbAbb.class).setup().get();
        // Discards the app-open ad start that setting up the about screen triggers, as
        // AppOpenAdTest shows.
        Device.started();
        // The version reads "V " followed by versionName, here 1.0.
        assertEquals("V 1.0", activity.versionView.getText().toString());
        String store = "https://play.google.com/store/apps/details?id=";

        // Each tap is followed by a drain, so get(0) is always the intent of that one tap.
        Device.tap(activity.webLayout);
        assertEquals(store + "com.valrolio.usbotginspector", Device.started().get(0).getDataString());
        Device.tap(activity.adsLayout);
        assertEquals(store + "com.valrolio.usbotginspectorpro", Device.started().get(0).getDataString());
        Device.tap(activity.tubeLayout);
        assertEquals(activity.getString(R.string.strtub), Device.started().get(0).getDataString());
        Device.tap(activity.shareLayout);
        Intent share = Device.started().get(0);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store + "com.valrolio.usbotginspector"));
        Device.tap(activity.mailLayout);
        Intent mail = Device.started().get(0);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("USB OTG Inspector V 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Nothing was started after the last drain, so the mail tap started only its own intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
