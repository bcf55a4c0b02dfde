// Stand-in for Media3's MaskingMediaSource: the wrapped source and whether it prepares lazily.
package unnamed;

public final class PendingRequest {
    public final Requester mediaSource;
    public final boolean useLazyPreparation;

    public PendingRequest(Requester mediaSource, boolean useLazyPreparation) {
        this.mediaSource = mediaSource;
        this.useLazyPreparation = useLazyPreparation;
    }
}
