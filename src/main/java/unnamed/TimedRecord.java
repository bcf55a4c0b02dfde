/*
 * Holds a SourceDescriptor with start and end times fixed at construction, plus a mutable position
 * that starts at 0.
 */
package unnamed;

public final class TimedRecord {
    public final SourceDescriptor source;
    public final long startTime;
    public final long endTime;
    public long position;

    public TimedRecord(SourceDescriptor sourceDescriptor, long startTime, long endTime) {
        this.source = sourceDescriptor;
        this.startTime = startTime;
        this.endTime = endTime;
    }

}
