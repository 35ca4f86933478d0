package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for AppCompat's AppCompatActivity, which is not served: the app's activities on it use
 * only what a FragmentActivity has.
 */
public class AppCompatActivity extends FragmentActivity {
}
