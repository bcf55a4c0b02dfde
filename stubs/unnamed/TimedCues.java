// Stand-in for Media3's CuesWithTiming: cues with their start, duration and end in microseconds.
package unnamed;

public final class TimedCues {
    public final CueList cues;
    public final long startTimeUs;
    public final long durationUs;
    public final long endTimeUs;

    public TimedCues(CueList cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
        // -9223372036854775807L (C.TIME_UNSET) in either makes the end unset too.
        this.endTimeUs = startTimeUs == -9223372036854775807L || durationUs == -9223372036854775807L
                ? -9223372036854775807L : startTimeUs + durationUs;
    }
}
