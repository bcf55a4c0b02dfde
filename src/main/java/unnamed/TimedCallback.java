/*
 * Declares one callback that receives a long time and a ParsableByteArray.
 */
package unnamed;

public interface TimedCallback {
    void onTimed(long time, ParsableByteArray data);
}
