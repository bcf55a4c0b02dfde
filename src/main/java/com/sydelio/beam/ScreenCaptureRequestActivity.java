package com.sydelio.beam;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

/** Asks the user for screen capture consent and hands the answer to AndroidScreenSharingService. */
public final class ScreenCaptureRequestActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            try {
                startActivityForResult(getSystemService(MediaProjectionManager.class).createScreenCaptureIntent(), 1);
            } catch (RuntimeException e) {
                onActivityResult(1, RESULT_CANCELED, null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AndroidScreenSharingService.deliverConsent(this, resultCode, data);
        finish();
    }
}
