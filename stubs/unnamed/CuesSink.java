// Stand-in for the Media3 consumer of CuesWithTiming that a subtitle parser reports to.
package unnamed;

public interface CuesSink {
    void onCues(TimedCues cues);
}
