// Stand-in for Media3's LoadErrorHandlingPolicy as a type.
package unnamed;

public interface LoadErrorHandlingPolicy {
}
