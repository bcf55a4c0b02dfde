/*
 * Drives the app through intent strings and channel calls to check three flows. Content shared
 * into the app lands in a one-shot inbox that Dart reads over the share channel. Opened documents
 * wait in a queue until Dart asks for them, and are then read, written and released by URI. The
 * file picker answers a pending call with cached copies of the picked files. Each test writes
 * files into a per-test temporary folder, passes their paths to app.intent or app.command, and
 * reads results back through the helpers here; refusals are checked by toast text or by the error
 * code in the reply.
 */
package com.sydelio.beam;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import unnamed.DartExecutor;

/** Share in (ShareReceiverActivity, DispatchTask 7), documents (DocumentOpenActivity, DocumentOpenBridge), pick (FilePicker). */
public class ShareAndDocumentsTest extends AppTestBase {
    /**
     * Channel names for the share inbox, opened documents and the file picker; every call and
     * every sentToDart entry in these tests is keyed by one of them.
     */
    private static final String INBOX = "otter.share/inbox";
    private static final String DOCS = "otter.documents/open";
    private static final String PICKER = "otter.files/picker";

    /**
     * JUnit makes a fresh temporary folder before each test and deletes it afterwards, so files
     * written in one test never show up in another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the text as UTF-8 into the temporary folder and returns the absolute path, which the
     * tests put straight into intent strings as stream or data values.
     */
    private String file(String name, String text) throws Exception {
        File f = new File(tmp.getRoot(), name);
        Files.write(f.toPath(), text.getBytes(UTF_8));
        return f.getAbsolutePath();
    }

    /**
     * Takes Object because map values arrive untyped; the path must be a String or the cast
     * throws.
     */
    private static String read(Object path) throws Exception {
        return new String(Files.readAllBytes(new File((String) path).toPath()), UTF_8);
    }

    /**
     * take empties the inbox: a second take with nothing new shared answers null, as
     * sharedTextReachesTheInboxOnce checks.
     */
    private Map take() throws Exception {
        return (Map) value(INBOX, "take", null);
    }

    /**
     * Keeps list order, so comparing with List.of also checks that files come back in the order
     * they were shared or picked.
     */
    private static List<Object> names(Object files) {
        List<Object> names = new ArrayList<>();
        for (Object f : (List) files) {
            names.add(((Map) f).get("name"));
        }
        return names;
    }

    /**
     * An error reply carries an array whose first element is the error code; the reply's toString
     * is the assertion message, so a non-error reply shows what it actually was.
     */
    private static void assertError(String code, DartExecutor.Reply reply) {
        assertEquals(reply.toString(), "error", reply.kind);
        assertEquals(code, ((Object[]) reply.value)[0]);
    }

    /**
     * Settling lets posted work run before the reply is inspected; a pick's reply stays not done
     * until a result or a cancel arrives through app.command.
     */
    private DartExecutor.Reply pick(Object args) {
        DartExecutor.Reply reply = app.messenger().call(PICKER, "pick", args);
        app.settle();
        return reply;
    }

    @Test
    public void sharedTextReachesTheInboxOnce() throws Exception {
        // The share activity finishes at once, and MainActivity learns of new items only through
        // the changed event with a null argument.
        assertTrue(app.intent("share android.intent.action.SEND type=text/plain text=hello subject=Trip").isFinishing());
        assertTrue(app.sentToDart.contains(INBOX + " changed null"));
        Map inbox = take();
        // Subject and text are joined with a newline, subject first.
        assertEquals("Trip\nhello", inbox.get("text"));
        assertEquals(List.of(), inbox.get("files"));
        assertNull(take());
        // %20 in the intent string becomes a space. Here the text already starts with the subject,
        // so the subject is not added again. The next case has a subject that merely starts with
        // the text, and it is still prepended, giving hi there then hi.
        app.intent("share android.intent.action.SEND type=text/plain text=Trip:%20photos subject=Trip");
        assertEquals("Trip: photos", take().get("text"));
        app.intent("share android.intent.action.SEND type=text/plain text=hi subject=hi%20there");
        assertEquals("hi there\nhi", take().get("text"));
    }

    @Test
    public void sharedStreamsOfSendSendMultipleAndViewAreCopied() throws Exception {
        String a = file("a.txt", "alpha");
        String b = file("b.png", "PNG");
        // A single stream is copied into the app cache rather than referenced; the copy's mime
        // comes from the intent type.
        app.intent("share android.intent.action.SEND type=text/plain stream=" + a);
        List files = (List) take().get("files");
        Map copy = (Map) files.get(0);
        assertEquals(Map.of("name", "a.txt", "mime", "text/plain", "path", copy.get("path")), copy);
        assertTrue(((String) copy.get("path")).startsWith(app.app.getCacheDir().getPath()));
        assertEquals("alpha", read(copy.get("path")));
        app.intent("share android.intent.action.SEND_MULTIPLE type=*/* stream=" + a + " stream=" + b);
        files = (List) take().get("files");
        assertEquals(List.of("a.txt", "b.png"), names(files));
        assertEquals("image/png", ((Map) files.get(1)).get("mime"));
        // A VIEW intent's data URI is handled like a shared stream.
        app.intent("share android.intent.action.VIEW data=" + b);
        assertEquals(List.of("b.png"), names(take().get("files")));
    }

    @Test
    public void shareErrorPaths() throws Exception {
        String a = file("a.txt", "alpha");
        // Another action finishes at once and shows nothing.
        assertTrue(app.intent("share android.intent.action.PICK").isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
        // Nothing to share: blank text, no stream.
        assertTrue(app.intent("share android.intent.action.SEND type=text/plain text=%20").isFinishing());
        assertEquals("Nothing to share", ShadowToast.getTextOfLatestToast());
        assertNull(take());
        // A missing file and this app's own provider fail; the readable item is still shared.
        app.intent("share android.intent.action.SEND_MULTIPLE stream=" + a + " stream=" + tmp.getRoot() + "/missing.txt"
                + " stream=content://com.sydelio.beam.files/data/x");
        assertEquals("Some items could not be shared", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("a.txt"), names(take().get("files")));
        // Over 100 MiB by the provider's size: dropped, counted as failed; the text still goes.
        File big = tmp.newFile("big.bin");
        try (RandomAccessFile r = new RandomAccessFile(big, "rw")) {
            // 0x6400001 is 104857601 bytes, one byte past 100 MiB (104857600), so the limit is
            // crossed by the smallest amount; setLength grows the file without writing its
            // contents.
            r.setLength(0x6400001L);
        }
        // The reset makes sure the toast checked next comes from this share and not the earlier
        // one.
        ShadowToast.reset();
        app.intent("share android.intent.action.SEND type=*/* text=big stream=" + big);
        assertEquals("Some items could not be shared", ShadowToast.getTextOfLatestToast());
        assertEquals(Map.of("text", "big", "files", List.of()), take());
        // The inbox can't be written: told so, finished, MainActivity not told.
        assertTrue(new File(app.app.getFilesDir(), "share_inbox_pending.json").mkdirs());
        app.sentToDart.clear();
        assertTrue(app.intent("share android.intent.action.SEND type=text/plain text=hi").isFinishing());
        assertEquals("Could not save the shared items", ShadowToast.getTextOfLatestToast());
        assertFalse(app.sentToDart.contains(INBOX + " changed null"));
    }

    @Test
    public void openedDocumentWaitsForReadyThenGoesAsEvent() throws Exception {
        String notes = file("notes.md", "# Notes");
        // offer exposes the file through a content URI; the opened entry reports that URI, not the
        // file path.
        String uri = app.offer(notes).toString();
        // Before Dart calls ready, an opened document is queued rather than sent; VIEW without the
        // write grant gives writable false.
        assertTrue(app.intent("document android.intent.action.VIEW data=" + notes + " type=text/markdown").isFinishing());
        assertEquals(List.of(Map.of("uri", uri, "name", "notes.md", "writable", false)), value(DOCS, "ready", null));
        // ready drains the queue, so a second call answers an empty list.
        assertEquals(List.of(), value(DOCS, "ready", null));
        // flags=3 sets both the read (1) and write (2) URI grant flags, making the document
        // writable. Because ready has already been called, it goes out at once as an opened event
        // instead of joining the queue.
        app.intent("document android.intent.action.EDIT flags=3 data=" + notes);
        assertTrue(app.sentToDart.stream().anyMatch(s -> s.startsWith(DOCS + " opened ") && s.contains("\"writable\":true")));
    }

    @Test
    public void openedDocumentIsReadWrittenAndReleased() throws Exception {
        String notes = file("notes.md", "# Notes");
        Map<String, Object> doc = Map.of("uri", app.offer(notes).toString());
        app.intent("document android.intent.action.EDIT flags=3 data=" + notes);
        assertArrayEquals("# Notes".getBytes(UTF_8), (byte[]) value(DOCS, "read", doc));
        // write replaces the whole contents, so the file holds just hi afterwards.
        assertEquals(true, value(DOCS, "write", Map.of("uri", doc.get("uri"), "bytes", "hi".getBytes(UTF_8))));
        assertEquals("hi", read(notes));
        // After release the URI is no longer known, so reading it fails with read_failed.
        assertNull(value(DOCS, "release", doc));
        assertError("read_failed", call(DOCS, "read", doc));
        assertEquals("unsupported", value(DOCS, "makeDefault", null));
        assertEquals("unsupported", value(DOCS, "defaultStatus", null));
    }

    @Test
    public void documentErrorPaths() throws Exception {
        String notes = file("notes.md", "x");
        String uri = app.offer(notes).toString();
        // Refused: a file URI, this app's own provider, another action, an OPEN_DOCUMENT_IN without a token.
        assertTrue(app.intent("document android.intent.action.VIEW data=file://" + notes).isFinishing());
        assertTrue(app.intent("document android.intent.action.VIEW data=content://com.sydelio.beam.files/x").isFinishing());
        assertTrue(app.intent("document android.intent.action.SEND data=" + notes).isFinishing());
        app.intent("main com.sydelio.beam.action.OPEN_DOCUMENT_IN data=" + notes);
        // Taken: read-only, and one without a name.
        app.intent("document android.intent.action.VIEW data=" + notes);
        // A content URI with no path gives no display name, so the entry falls back to
        // document.md.
        app.intent("document android.intent.action.VIEW data=content://" + app.SENDER + "/");
        List opened = (List) value(DOCS, "ready", null);
        assertEquals(List.of("notes.md", "document.md"), names(opened));
        // notes.md was opened only by VIEW, so a write to it is refused with read_only.
        assertError("read_only", call(DOCS, "write", Map.of("uri", uri, "bytes", new byte[1])));
        // other.md is offered but never opened and does not exist on disk; both read and write
        // fail.
        String other = app.offer(tmp.getRoot() + "/other.md").toString();
        assertError("read_failed", call(DOCS, "read", Map.of("uri", other)));
        assertError("write_failed", call(DOCS, "write", Map.of("uri", other, "bytes", new byte[1])));
        // A writable document whose folder went away.
        String gone = file(tmp.newFolder("docs").getName() + "/gone.md", "x");
        app.intent("document android.intent.action.EDIT flags=3 data=" + gone);
        // The file and then its now-empty folder are deleted, so the path can no longer be read or
        // rewritten even though the document was opened writable.
        assertTrue(new File(gone).delete() && new File(gone).getParentFile().delete());
        assertError("write_failed", call(DOCS, "write", Map.of("uri", app.offer(gone).toString(), "bytes", new byte[1])));
        assertError("read_failed", call(DOCS, "read", Map.of("uri", app.offer(gone).toString())));
    }

    @Test
    public void pickAnswersCopiesOfThePickedFiles() throws Exception {
        String a = file("a.txt", "alpha");
        String b = file("b.md", "beta");
        // This is a multiple pick with one MIME type; the reply stays pending while the system
        // picker is open.
        DartExecutor.Reply reply = pick(Map.of("mimeTypes", List.of("text/plain"), "multiple", true));
        assertFalse(reply.done);
        // peek reads the started intent without taking it off the shadow's queue.
        ShadowActivity.IntentForResult picker = shadowOf(app.main.get()).peekNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        assertArrayEquals(new String[]{"text/plain"}, picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The pick command feeds these paths back as the picker result. The reply then holds
        // copies, with the mime worked out per file, so b.md reports text/markdown.
        app.command("pick " + a + " " + b);
        List files = (List) reply.value;
        assertEquals(List.of("a.txt", "b.md"), names(files));
        assertEquals("beta", read(((Map) files.get(1)).get("path")));
        assertEquals("text/markdown", ((Map) files.get(1)).get("mime"));
    }

    @Test
    public void pickErrorPaths() throws Exception {
        String a = file("a.txt", "alpha");
        DartExecutor.Reply first = pick(Map.of());
        // Only one pick may be open at a time; a second call while the first is waiting fails with
        // busy.
        assertError("busy", call(PICKER, "pick", Map.of()));
        // Cancelling answers the open pick with an empty list, not an error.
        app.command("pick cancel");
        assertEquals(List.of(), first.value);
        // A file that can't be read is left out.
        DartExecutor.Reply second = pick(Map.of());
        app.command("pick " + tmp.getRoot() + "/missing.txt " + a);
        assertEquals(List.of("a.txt"), names(second.value));
        // No app can pick: error picker, and the picker is free again.
        shadowOf(app.app).checkActivities(true);
        assertError("picker", call(PICKER, "pick", Map.of()));
        shadowOf(app.app).checkActivities(false);
        // Detach answers the open pick closed.
        DartExecutor.Reply third = pick(Map.of());
        assertFalse(third.done);
        // Destroying the main activity detaches the picker, and the pending reply is answered with
        // closed.
        app.main.pause().stop().destroy();
        assertError("closed", third);
    }
}
