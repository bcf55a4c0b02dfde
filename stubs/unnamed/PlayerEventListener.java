// Stand-in for Media3's Player.Listener (the callbacks ExoPlayerImpl's listener events call), under its app-given name.
package unnamed;

import java.util.List;

public interface PlayerEventListener {
    default void onMediaInfoChanged(MediaInfo mediaInfo) {
    }

    default void onAttributesChanged(PlayerAttributes attributes) {
    }

    default void onDeviceStateChanged(DeviceState deviceState) {
    }

    default void onSpeedParamsChanged(SpeedParams params) {
    }

    default void onItemsChanged(List cues) {
    }
}
