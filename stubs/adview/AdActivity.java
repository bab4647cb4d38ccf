package adview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the ad SDK's full-screen app-open ad: a plain placeholder page, closed by a touch
 * or back, that runs the close listener it was shown with when it ends. Built on
 * AppCompatActivity, so the process owner counts it like any other activity.
 */
public final class AdActivity extends AppCompatActivity {

    public static Runnable closeListener;

    public static void show(Activity from, Runnable onClose) {
        closeListener = onClose;
        from.startActivity(new Intent(from, AdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView ad = new TextView(this);
        ad.setText("Ad\n(touch to close)");
        ad.setGravity(Gravity.CENTER);
        ad.setTextSize(32);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF283593);
        ad.setOnClickListener(view -> finish());
        setContentView(ad);
    }

    @Override
    public void finish() {
        super.finish();
        Runnable listener = closeListener;
        closeListener = null;
        if (listener != null) {
            listener.run();
        }
    }
}
