/*
 * Receives SEND, SEND_MULTIPLE and VIEW intents and collects shared text plus any content URIs.
 * The subject is merged into the body. It then hands the intent, the URIs and the text to a
 * DispatchTask on a new background thread. A null intent or any other action finishes the activity
 * at once.
 */
package com.sydelio.beam;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.DispatchTask;
import unnamed.IntentExtras;
import unnamed.ListsKt;
import unnamed.NotificationChannelHelper;

public final class ShareReceiverActivity extends Activity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = this.getIntent();
    String action = intent != null ? intent.getAction() : null;
    if (intent != null && (Intrinsics.areEqual(action, "android.intent.action.SEND") || Intrinsics.areEqual(action, "android.intent.action.SEND_MULTIPLE") || Intrinsics.areEqual(action, "android.intent.action.VIEW"))) {
      // VIEW intents skip the text and subject extras. Only their data URI is used.
      boolean isView = Intrinsics.areEqual(action, "android.intent.action.VIEW");
      String body = null;
      if (!isView) {
        CharSequence text = intent.getCharSequenceExtra("android.intent.extra.TEXT");
        if (text != null) {
          body = text.toString();
        }
      }

      String subject = null;
      if (!isView) {
        CharSequence subjectText = intent.getCharSequenceExtra("android.intent.extra.SUBJECT");
        if (subjectText != null) {
          subject = subjectText.toString();
        }
      }

      // Prefix the shared text with the subject unless it already contains it.
      String sharedText = body;
      // For example, subject "Trip" and body "Photos" give "Trip\nPhotos". A blank body gives the
      // subject alone. If the body already contains the subject, the body is kept as is.
      if (subject != null && (StringsKt.isBlank(subject) ^ true)) {
        if (body != null && (StringsKt.isBlank(body) ^ true)) {
          // The match is case-sensitive, so subject "trip" with body "Trip photos" still gives
          // "trip\nTrip photos".
          if (!StringsKt.contains(body, subject, false)) {
            sharedText = NotificationChannelHelper.concat(subject, "\n", body);
          }
        } else {
          sharedText = subject;
        }
      }

      // Without a URI the list stays empty, so the task always gets a non-null list.
      List uris = CollectionsKt.emptyList();
      if (isView) {
        Uri data = intent.getData();
        if (data != null) {
          uris = ListsKt.singletonList(data);
        }
      } else if (Intrinsics.areEqual(action, "android.intent.action.SEND")) {
        Object obj = null;
        // On API 34 and later the stream extra is read through the IntentExtras helper. Older
        // versions use the untyped getter and keep the value only if it is a Uri.
        if (Build.VERSION.SDK_INT >= 34) {
          obj = IntentExtras.getStreamUri(intent);
        } else {
          Parcelable parcelableExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
          if (parcelableExtra instanceof Uri) {
            obj = parcelableExtra;
          }
        }

        if (obj != null) {
          uris = ListsKt.singletonList(obj);
        }
      } else {
        ArrayList streams;
        if (Build.VERSION.SDK_INT >= 34) {
          streams = IntentExtras.getStreamUris(intent);
        } else {
          streams = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
        }

        if (streams != null) {
          // Entries in the stream list that are not Uri instances are dropped.
          uris = CollectionsKt.filterIsInstance(streams, Uri.class);
        }
      }

      // The dispatch runs off the main thread. The activity is passed along so the task can use
      // it.
      Thread thread = new Thread(new DispatchTask(this, uris, intent, sharedText));
      thread.start();
      return;
    }
    this.finish();
  }

}
