// Stand-in for the record plugin's AudioInterruptionMode enum.
package unnamed;

public enum PauseMode {
    NONE, PAUSE, PAUSE_RESUME
}
