// Stand-in for kotlin's Continuation.resumeWith (a boxed Result is passed), under its app-given name.
package unnamed;

public interface ResumeCallback {
    void resume(Object result);
}
