/*
 * Builds a recording configuration and stores most constructor arguments as given, but normalizes
 * three of them. The channel count is clamped to 1 or 2, the integer pause behavior is mapped to a
 * PauseMode, and a codec name string is mapped to an AudioCodec, with AacLc as the fallback.
 */
package unnamed;

import android.media.AudioDeviceInfo;

public final class AudioRecordConfig {
    public final String name;
    public final int sampleRate;
    public final int channelCount;
    public final int bitsPerSample;
    public final AudioCodec codec;
    public final boolean enableEchoCancel;
    public final boolean enableNoiseSuppression;
    public final boolean enableGainControl;
    public final boolean enableVoiceMode;
    public final boolean enableVad;
    public final BufferConfig bufferConfig;
    public final int priority;
    public final boolean lowLatency;
    public final boolean preferHardware;
    public final int frameSize;
    public final PauseMode pauseBehavior;
    public final Integer sessionId;
    public final AudioDeviceInfo deviceInfo;

    /**
     * The arguments come in a different order from the fields; codecHint and pauseBehavior arrive
     * as a raw String and int and are stored only after conversion.
     */
    public AudioRecordConfig(
            String name,
            String codecHint,
            int priority,
            int sampleRate,
            int channelCount,
            AudioDeviceInfo deviceInfo,
            boolean enableEchoCancel,
            boolean enableNoiseSuppression,
            boolean enableGainControl,
            boolean enableVoiceMode,
            BufferConfig bufferConfig,
            boolean lowLatency,
            boolean preferHardware,
            int bitsPerSample,
            boolean enableVad,
            int frameSize,
            int pauseBehavior,
            Integer sessionId
    ) {
        this.name = name;
        this.priority = priority;
        this.sampleRate = sampleRate;
        this.deviceInfo = deviceInfo;
        this.enableEchoCancel = enableEchoCancel;
        this.enableNoiseSuppression = enableNoiseSuppression;
        this.enableGainControl = enableGainControl;
        this.enableVoiceMode = enableVoiceMode;
        this.bufferConfig = bufferConfig;
        this.lowLatency = lowLatency;
        this.preferHardware = preferHardware;
        this.bitsPerSample = bitsPerSample;
        this.enableVad = enableVad;
        this.frameSize = frameSize;
        this.sessionId = sessionId;

        // Channel count is kept between 1 and 2.
        int clampedChannelCount = channelCount;
        // For example, 0 or -3 becomes 1 here, while 6 passes this step and is then capped to 2 by
        // the next line.
        if (1 >= clampedChannelCount) {
            clampedChannelCount = 1;
        }
        this.channelCount = 2 <= clampedChannelCount ? 2 : clampedChannelCount;

        PauseMode pauseMode;
        // 0 gives NONE and 2 gives PAUSE_RESUME. 1 or any other value, including negatives, gives
        // PAUSE, because PAUSE is both the preset and the fallback.
        if (pauseBehavior != 0) {
            pauseMode = PauseMode.PAUSE;
            if (pauseBehavior != 1) {
                if (pauseBehavior != 2) {
                    pauseMode = PauseMode.PAUSE;
                } else {
                    pauseMode = PauseMode.PAUSE_RESUME;
                }
            }
        } else {
            pauseMode = PauseMode.NONE;
        }
        this.pauseBehavior = pauseMode;

        // The hint is matched first by hashCode and then confirmed with equals, so a different
        // string that shares a hash still falls through. A null codecHint throws
        // NullPointerException here, after every other field has been set. Known names such as
        // "wav", "flac" and "opus" pick their codec and return at once, because codec is final and
        // must be assigned exactly once.
        switch (codecHint.hashCode()) {
            case -1425339046:
                if (codecHint.equals("")) {
                    this.codec = AudioCodec.AacEld;
                    return;
                }
                break;
            case -422529531:
                if (codecHint.equals("")) {
                    this.codec = AudioCodec.Pcm16bits;
                    return;
                }
                break;
            case 117484:
                if (codecHint.equals("wav")) {
                    this.codec = AudioCodec.Wav;
                    return;
                }
                break;
            case 3145576:
                if (codecHint.equals("flac")) {
                    this.codec = AudioCodec.Flac;
                    return;
                }
                break;
            case 3418175:
                if (codecHint.equals("opus")) {
                    this.codec = AudioCodec.Opus;
                    return;
                }
                break;
            case 92568736:
                if (codecHint.equals("")) {
                    this.codec = AudioCodec.AacHe;
                    return;
                }
                break;
            case 92568858:
                if (codecHint.equals("")) {
                    this.codec = AudioCodec.AacLc;
                    return;
                }
                break;
            case 92940826:
                if (codecHint.equals("")) {
                    this.codec = AudioCodec.AmrNb;
                    return;
                }
                break;
            case 92941105:
                if (codecHint.equals("")) {
                    this.codec = AudioCodec.AmrWb;
                    return;
                }
                break;
        }
        // Reached for any hint that matches no case, so an unknown name such as "mp3" yields AacLc
        // rather than an error.
        this.codec = AudioCodec.AacLc;
    }

}
