// Stand-in for kotlin's Sequence (kotlin.sequences), under the name the app uses.
package unnamed;

import java.util.Iterator;

public interface ItemSequence {
    Iterator iterator();
}
