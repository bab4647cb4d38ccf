package app.battery;

/**
 * Base of the main screen: the activity base with nothing added.
 */
public class BaseActivity extends p_2 {
}
