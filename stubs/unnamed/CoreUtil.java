// Stand-in for an R8-merged static holder; consumeSei / consumeCcData are Media3's CeaUtil.consume and
// consumeCcData: CEA-608/708 caption bytes from SEI messages to the caption outputs.
package unnamed;

public final class CoreUtil {
    private CoreUtil() {
    }

    public static void consumeSei(long timeUs, ParsableByteArray sei, CaptionReader.Output[] outputs) {
        // The last byte is the rbsp trailing bits.
        while (sei.bytesLeft() > 1) {
            int payloadType = readNon255Terminated(sei);
            int payloadSize = readNon255Terminated(sei);
            int next = sei.getPosition() + payloadSize;
            if (payloadSize == -1 || payloadSize > sei.bytesLeft()) {
                // A malformed payload is skipped to the end silently here; Media3 also logs a
                // warning.
                next = sei.limit();
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = sei.readUnsignedByte();
                int providerCode = sei.readUnsignedShort();
                int userIdentifier = providerCode == 0x31 ? sei.readInt() : 0;
                int userDataTypeCode = sei.readUnsignedByte();
                if (providerCode == 0x2F) {
                    sei.skipBytes(1);
                }
                boolean caption = countryCode == 0xB5 && (providerCode == 0x31 || providerCode == 0x2F) && userDataTypeCode == 3;
                if (providerCode == 0x31) {
                    caption &= userIdentifier == 0x47413934;
                }
                if (caption) {
                    consumeCcData(timeUs, sei, outputs);
                }
            }
            sei.setPosition(next);
        }
    }

    public static void consumeCcData(long timeUs, ParsableByteArray ccData, CaptionReader.Output[] outputs) {
        int first = ccData.readUnsignedByte();
        if ((first & 0x40) == 0) {
            return;
        }
        ccData.skipBytes(1);
        int length = (first & 0x1F) * 3;
        int start = ccData.getPosition();
        for (CaptionReader.Output output : outputs) {
            ccData.setPosition(start);
            output.sampleData(ccData, length);
            if (timeUs != -9223372036854775807L) {
                output.sampleMetadata(timeUs, 1, length, 0);
            }
        }
    }

    private static int readNon255Terminated(ParsableByteArray data) {
        int value = 0;
        int b;
        do {
            if (data.bytesLeft() == 0) {
                return -1;
            }
            b = data.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }

    // Play services' Preconditions.checkNotNull.
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
