// Stand-in for Media3's TimestampAdjuster (held by ReaderHolder only as a type).
package unnamed;

public final class TimestampAdjuster {
}
