package unnamed;

import com.sydelio.beam.MainActivity;

/**
 * The file picker behind "otter.files/picker" (MainActivity's FilePickerBridge). PayloadHandler's
 * default branch answers "pick" by starting ACTION_OPEN_DOCUMENT with requestCode;
 * MainActivity.onActivityResult hands the picked URIs to WorkerTask, and DispatchTask kind 3
 * answers pendingResult.
 */
public final class FilePicker {
    public final MainActivity activity;
    public final MethodChannel channel;
    public final int requestCode = 22342;
    public Object pendingResult;

    public FilePicker(MainActivity activity, BinaryMessenger messenger) {
        this.activity = activity;
        this.channel = new MethodChannel(messenger, "otter.files/picker");
        this.channel.setMethodCallHandler(new PayloadHandler(3, this));
    }
}
