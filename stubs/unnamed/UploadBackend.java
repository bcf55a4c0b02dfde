// Stand-in for datatransport's CctTransportBackend (the JSON encoder it holds), under its app-given name.
package unnamed;

public class UploadBackend {
    public final JsonEncoder encoder;

    public UploadBackend(JsonEncoder encoder) {
        this.encoder = encoder;
    }
}
