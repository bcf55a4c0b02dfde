// Stand-in for Media3's AnalyticsListener.EventTime, under its obfuscated name.
package unnamed;

public class EventInfo {
}
