package unnamed;

import android.net.Uri;

/** A document DocumentOpenActivity received, kept under a random token until MainActivity claims it. */
public final class PendingDocument {
    public final Uri uri;
    public final String name;
    public final Boolean writable;

    public PendingDocument(Uri uri, String name, boolean writable) {
        this.uri = uri;
        this.name = name;
        this.writable = writable;
    }
}
