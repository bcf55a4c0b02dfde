// Stand-in for kotlinx.coroutines' JobSupport.
package unnamed;

public class JobSupport {
    // By default a job does not handle the exception itself.
    public boolean handleJobException(Throwable exception) {
        return false;
    }
}
