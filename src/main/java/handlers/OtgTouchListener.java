/*
 * Each listener is bound to one about-screen entry by kind. On ACTION_UP it builds the matching
 * intent from OtgusbAbb's fields and starts it. Store links are STORE_PAGE followed by a package
 * name: getPackageName() for the app's own page and proPackageName for the other. Every event is
 * consumed, and each lifted finger starts exactly one activity.
 */
package handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.valrolio.usbotginspector.OtgusbAbb;
import com.valrolio.usbotginspector.R;

/**
 * About screen entries, acting when the finger is lifted: 0 web, 1 ads, 2 tube, 3 share, 4 mail.
 */
public final class OtgTouchListener implements View.OnTouchListener {

    public static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    public final OtgusbAbb activity;
    public final int kind;

    public OtgTouchListener(OtgusbAbb activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN and moves also return true, because a view that does not take the down event
        // gets no ACTION_UP for that gesture.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        // Shared by the web entry and the share text. For package com.valrolio.usbotginspector it
        // reads STORE_PAGE + "com.valrolio.usbotginspector", as InfoScreensTest checks.
        String appPage = STORE_PAGE + activity.getPackageName();
        Intent intent;
        switch (kind) {
            case 0:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPage));
                break;
            case 1:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + activity.proPackageName));
                break;
            case 2:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.tubeUrl));
                break;
            case 3:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "Check your USB OTG support: " + appPage);
                break;
            // Every kind other than 0 to 3 lands here, so an unknown kind opens the mail composer.
            default:
                // A bare mailto: leaves the recipient to the user. The subject joins the app name,
                // " V " and versionName, for example "USB OTG Inspector V 1.0".
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " V " + activity.versionName);
                break;
        }
        // Starts the intent directly, with no chooser, so the tests see the entry's own intent as
        // the started one.
        activity.startActivity(intent);
        return true;
    }
}
