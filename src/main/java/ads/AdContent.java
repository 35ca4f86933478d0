package ads;

import android.view.View;

/**
 * One ad that a provider made: its view, and the view's part in the host's lifecycle.
 */
public interface AdContent {
    /** Builds the ad's view; called on the main thread. */
    View getView();

    /**
     * The host's resume, pause and destroy are passed on with the ad's view.
     */
    void resume(View view);

    void pause(View view);

    void destroy(View view);
}
