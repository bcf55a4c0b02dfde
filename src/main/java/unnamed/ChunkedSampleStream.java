/*
 * Serves a list of timed chunks as samples. A read hands out the format first, and later reads
 * decrypt the chunk at readIndex into the sample holder and stamp it with that chunk's time.
 * updateChunks swaps in a new chunk list but keeps the read position. It does this either by
 * resolving a seek held in pendingSeekUs or by finding the time of the last delivered sample in
 * the new times array. skipData only ever moves readIndex forward.
 */
package unnamed;

public final class ChunkedSampleStream implements SampleReader {
    public final DecryptBuffer buffer;
    public ChunkList chunkInfo;
    public final SampleFormat formatHolder;
    public boolean formatSent;
    public boolean isFinal;
    public int readIndex;
    public long pendingSeekUs;
    public long[] timesUs;

    public ChunkedSampleStream(ChunkList chunkList, SampleFormat format, boolean z) {
        this.formatHolder = format;
        this.chunkInfo = chunkList;
        this.buffer = new DecryptBuffer(2);
        // Long.MIN_VALUE + 1 marks "no pending seek" here and "no time yet" in updateChunks.
        this.pendingSeekUs = -9223372036854775807L;
        this.timesUs = chunkList.times;
        updateChunks(chunkList, z);
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int read(DecryptBuffer decryptBuffer, SampleHolder sampleHolder, int i) {
        int i2 = this.readIndex;
        boolean z = i2 == this.timesUs.length;
        // Running out of times while isFinal is false answers -4 with flags 4, before any format
        // handling.
        if (z && !this.isFinal) {
            sampleHolder.flags = 4;
            return -4;
        }
        // The format is sent instead (result -5) when bit 2 of i is set or no format has gone out
        // yet. Bit 1 reads without advancing, and bit 4 skips copying the data but still sets the
        // time and flags.
        if ((i & 2) == 0 && this.formatSent) {
            if (z) {
                // At the end of the times with isFinal true, the result is -3 and nothing changes.
                return -3;
            }
            if ((i & 1) == 0) {
                this.readIndex = i2 + 1;
            }
            if ((i & 4) == 0) {
                ChunkInfo chunkInfo = this.chunkInfo.chunks[i2];
                byte[] bytes = this.buffer.decrypt(chunkInfo);
                sampleHolder.ensureSpaceForWrite(bytes.length);
                sampleHolder.data.put(bytes);
            }
            sampleHolder.timeUs = this.timesUs[i2];
            sampleHolder.flags = 1;
            return -4;
        }
        decryptBuffer.format = this.formatHolder;
        this.formatSent = true;
        return -5;
    }

    public final void updateChunks(ChunkList chunkList, boolean z) {
        long j;
        int i = this.readIndex;
        // This is the time of the last sample already delivered, or the sentinel if nothing has
        // been read.
        long j2 = i == 0 ? -9223372036854775807L : this.timesUs[i - 1];
        this.isFinal = z;
        this.chunkInfo = chunkList;
        long[] jArr = chunkList.times;
        this.timesUs = jArr;
        long j3 = this.pendingSeekUs;
        if (j3 != -9223372036854775807L) {
            // A pending seek positions readIndex in the new times. It stays pending only if the
            // stream is final and the search lands past the last sample; otherwise it is cleared.
            int iBinarySearch = SearchUtilsKt.binarySearch(jArr, j3, true);
            this.readIndex = iBinarySearch;
            if (this.isFinal && iBinarySearch == this.timesUs.length) {
                j = j3;
            } else {
                j = -9223372036854775807L;
            }
            this.pendingSeekUs = j;
            return;
        }
        // Without a seek, the position is found again from the last delivered time, so the new
        // list resumes after it.
        if (j2 != -9223372036854775807L) {
            this.readIndex = SearchUtilsKt.binarySearch(jArr, j2, false);
        }
    }

    @Override
    public final int skipData(long j) {
        // Math.max keeps readIndex from moving back. The return value is how many samples were
        // skipped, which is 0 when the target lies at or before the current position.
        int iMax = Math.max(this.readIndex, SearchUtilsKt.binarySearch(this.timesUs, j, true));
        int i = iMax - this.readIndex;
        this.readIndex = iMax;
        return i;
    }
}
