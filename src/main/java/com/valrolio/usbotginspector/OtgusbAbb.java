/*
 * Sets up an about-style screen: it reads a string resource into tubeUrl and shows the app's
 * version name. It also gives five layouts touch listeners from one class, each told apart by an
 * integer code.
 */
package com.valrolio.usbotginspector;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import handlers.OtgTouchListener;

public class OtgusbAbb extends AppCompatActivity {

    public RelativeLayout mailLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout tubeLayout;
    public RelativeLayout adsLayout;
    public RelativeLayout webLayout;
    public TextView versionView;
    public String tubeUrl;
    public String versionName;
    public final String proPackageName = "com.valrolio.usbotginspectorpro";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usbotgabb);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        tubeUrl = getString(R.string.strtub);
        mailLayout = findViewById(R.id.laymail);
        shareLayout = findViewById(R.id.layshare);
        tubeLayout = findViewById(R.id.laytube);
        adsLayout = findViewById(R.id.layads);
        webLayout = findViewById(R.id.layweb);
        versionView = findViewById(R.id.txtvers);
        // If the package lookup fails, the version text stays as laid out and only a stack trace
        // is printed.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionView.setText("V " + versionName); // Display version name
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Codes 0 to 4 tie the web, ads, tube, share and mail layouts to separate cases in
        // OtgTouchListener.
        webLayout.setOnTouchListener(new OtgTouchListener(this, 0));
        adsLayout.setOnTouchListener(new OtgTouchListener(this, 1));
        tubeLayout.setOnTouchListener(new OtgTouchListener(this, 2));
        shareLayout.setOnTouchListener(new OtgTouchListener(this, 3));
        mailLayout.setOnTouchListener(new OtgTouchListener(this, 4));
    }

}
