package unnamed;

import android.content.Intent;
import android.widget.Toast;

import com.sydelio.beam.MainActivity;
import com.sydelio.beam.ShareReceiverActivity;

/**
 * The end of a share on the UI thread: 0 nothing to share, 1 some items failed (a later task
 * finishes), 2 the share could not be saved, 3 saved, so MainActivity is told with SHARE_IN.
 */
public final class ShareUiTask implements Runnable {
    public final ShareReceiverActivity activity;
    public final int kind;

    public ShareUiTask(ShareReceiverActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Toast.makeText(activity, "Nothing to share", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity, "Some items could not be shared", Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(activity, "Could not save the shared items", Toast.LENGTH_LONG).show();
                break;
            default:
                Intent intent = new Intent(activity, MainActivity.class).setAction("com.sydelio.beam.action.SHARE_IN");
                activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                break;
        }
        activity.finish();
    }
}
