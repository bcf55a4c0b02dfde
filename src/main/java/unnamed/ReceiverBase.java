/*
 * Abstract Android broadcast receiver base that adds no members of its own.
 */
package unnamed;

import android.content.BroadcastReceiver;

public abstract class ReceiverBase extends BroadcastReceiver {

}
