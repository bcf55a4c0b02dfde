// Stand-in for Media3's MediaPeriod as a type.
package unnamed;

public interface MediaPeriod {
}
