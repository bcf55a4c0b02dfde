package com.sydelio.beam;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.UUID;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.KeyedLock;
import unnamed.PendingDocument;
import unnamed.UriPermissions;

public final class DocumentOpenActivity extends Activity {

    public static final KeyedLock lock = new KeyedLock(24);
    public static final LinkedHashMap pendingDocuments = new LinkedHashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Uri uri;

        String action;
        String fileName;
        boolean canPersist;
        int intentFlags;

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        if (intent != null) {
            uri = intent.getData();
        } else {
            uri = null;
        }
        if (uri != null) {

            if (Intrinsics.areEqual(action, "android.intent.action.VIEW") || Intrinsics.areEqual(action, "android.intent.action.EDIT")) {

                if (Intrinsics.areEqual(uri.getScheme(), "content") && UriPermissions.canPersist(this, uri)) {

                    intentFlags = intent.getFlags();

                    // Bit 2 is the write-grant flag: write access is requested and forwarded only
                    // when the caller granted it, otherwise reads only.
                    if ((intentFlags & 2) != 0) {
                        canPersist = true;
                    } else {
                        canPersist = false;
                    }
                    // Single-pass block: break skips the path-segment fallback once a display name
                    // is found.
                    do {
                        try {
                            ContentResolver contentResolver;
                            contentResolver = getContentResolver();
                            // Failure is ignored, so the document still opens for this session
                            // when the grant cannot be persisted.
                            contentResolver.takePersistableUriPermission(
                                    uri,
                                    ((canPersist) ? (1 | 2) : (1)));
                        }
                        catch (Exception ignored) {
                        }
                        if (Intrinsics.areEqual(uri.getScheme(), "content")) {
                            try {
                                ContentResolver contentResolver = getContentResolver();
                                Cursor cur = contentResolver.query(uri, new String[] { "_display_name" }, null, null, null);
                                if (cur != null) {
                                    String resolvedName = null;
                                    try {
                                        if (cur.moveToFirst() && !cur.isNull(0)) {
                                            String display_name = cur.getString(0);
                                            if (display_name != null && !StringsKt.isBlank(display_name)) {
                                                resolvedName = display_name;
                                            }
                                        }
                                    } catch (Throwable error) {
                                        // On error the cursor is closed before rethrowing; the
                                        // outer catch then falls through to the path-segment name.
                                        CloseableKt.closeFinally(cur, error);
                                        throw error;
                                    }
                                    cur.close();
                                    if (resolvedName != null) {
                                        fileName = resolvedName;
                                        break;
                                    }
                                }
                            }
                            catch (Exception ignored) {
                            }
                        }
                        // No usable display name: fall back to the last path segment
                        String lastPathSegment;
                        String display_name;
                        lastPathSegment = uri.getLastPathSegment();
                        if (lastPathSegment != null) {
                            display_name = StringsKt.substringAfterLast(lastPathSegment, '/', lastPathSegment);
                        } else {
                            display_name = null;
                        }
                        if (display_name != null && !StringsKt.isBlank(display_name)) {
                            fileName = display_name;
                        } else {
                            fileName = "document.md";
                        }
                    }
                    while (false);

                    // The two values differ only by 2, the write-grant bit, matching canPersist.
                    intentFlags = (canPersist)?(872415235):(872415233);

                    Intent intent2 = new Intent(this, MainActivity.class);
                    intent2.setAction("com.sydelio.beam.action.OPEN_DOCUMENT_IN");
                    PendingDocument pendingDocument = new PendingDocument(uri, fileName, canPersist);
                    synchronized (DocumentOpenActivity.lock) {
                        // Full clear rather than eviction: at 16 entries every unclaimed token is
                        // dropped, so the map never holds more than 16.
                        if (DocumentOpenActivity.pendingDocuments.size() >= 16) {
                            DocumentOpenActivity.pendingDocuments.clear();
                        }

                        // Only the random token travels in the intent; the document itself stays
                        // in this static map.
                        String token = UUID.randomUUID().toString();
                        DocumentOpenActivity.pendingDocuments.put(token, pendingDocument);
                        intent2.putExtra("token", token);
                    }
                    intent2.addFlags(intentFlags);
                    // The target intent has no data URI, so the grant flags reach the URI through
                    // this ClipData.
                    intent2.setClipData(ClipData.newRawUri("document", uri));
                    startActivity(intent2);
                    // This activity only forwards; it always finishes, on every branch.
                    finish();
                } else {
                    finish();
                    return;
                }
            } else {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }
    }
}
