// Stand-in for kotlinx.coroutines' JobSupport, under its obfuscated name; l is handleJobException.
package unnamed;

public class w0 {
    // By default a job does not handle the exception itself.
    public boolean l(Throwable exception) {
        return false;
    }
}
