// Stand-in for Media3's DataSource: D is addTransferListener.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DataSource {
    public final List<TransferListener> transferListeners = new ArrayList<>();

    public void D(TransferListener listener) {
        if (!transferListeners.contains(listener)) transferListeners.add(listener);
    }
}
