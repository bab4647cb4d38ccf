package app.battery;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the main screen: the activity base with nothing added.
 */
public class BaseActivity extends AppCompatActivity {
}
