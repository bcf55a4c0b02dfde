package unnamed;

import androidx.activity.OnBackPressedCallback;
import com.sydelio.beam.MainActivity;

/**
 * MainActivity's back callback, re-added on every start above the Flutter fragment's. The app handles
 * no back press itself, so each press is handed on to the callbacks below it, or to the activity's own
 * back handling when there are none.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        setEnabled(false);
        try {
            this.activity.getOnBackPressedDispatcher().onBackPressed();
        } finally {
            setEnabled(true);
        }
    }
}
