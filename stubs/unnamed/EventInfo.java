// Stand-in for Media3's AnalyticsListener.EventTime, under its app-given name.
package unnamed;

public class EventInfo {
}
