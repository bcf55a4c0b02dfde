// Stand-in for an unidentified library type (a TimedRecord's source), type only.
package unnamed;

public interface SourceDescriptor {
}
