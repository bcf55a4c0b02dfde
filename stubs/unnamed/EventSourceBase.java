// Stand-in for the unidentified library base class BaseEventSource extends (no members used).
package unnamed;

public class EventSourceBase {
}
