// Stand-in for datatransport's BatchedLogRequest (the body encoded by the JSON encoder), under its app-given name.
package unnamed;

public class RequestBody {
}
