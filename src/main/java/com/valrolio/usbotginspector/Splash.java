/*
 * Shows the splash layout, starts a SplashTimer with a 5,000 ms duration, then finds the progress
 * bar; the timer receives this activity, whose progressBar and progressCount are public.
 */
package com.valrolio.usbotginspector;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import handlers.SplashTimer;

public class Splash extends AppCompatActivity {

    public ProgressBar progressBar;
    public int progressCount = 0;
    public static final int defaultDelay = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splsh);
        SplashTimer splashTimer = new SplashTimer(this, 5000L);
        splashTimer.start();
        progressBar = findViewById(R.id.prgLoading);
    }

}
