// Stand-in for Media3's Consumer (androidx.media3.common.util.Consumer).
package unnamed;

public interface ItemConsumer {
    void accept(Object item);
}
