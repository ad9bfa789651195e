package f.io;

import parsing.PeekableInput;

import buffer.ScratchBuffer;

import app.holder.FormatSlot;
import app.holder.PluginHandler;
import app.holder.StreamError;

import stream.ChunkStream;

import android.content.Context;
import android.provider.Settings;

import playback.SampleSource;
import playback.SampleTrack;

import codec.CodecBuffer;

import com.xiaomi.push.service.Y_2;
import com.xiaomi.push.service.x0_2;

import util.Checks;

import protobuf.encoder.IntEncoding;
import protobuf.encoder.ProtobufConfig;

import decoder.InputBuffer;

import payload.Payload;

import source.SampleStream;

import chunks.ChunkSource;
import chunks.ChunkTrack;

import java.util.ArrayList;

import app.task.WorkItem;

import extractor.PeekableStream;

public final class SampleQueue implements SampleStream, ChunkStream {
    public static SampleQueue instance;
    public final int type;
    public Object target;
    public int index;

    public static SampleQueue getInstance(Context context) {
        if (instance == null) {
            SampleQueue sampleQueue = new SampleQueue('\u0000', 7);
            sampleQueue.index = 0;
            sampleQueue.target = context.getApplicationContext();
            instance = sampleQueue;
        }
        return instance;
    }

    public static SampleQueue newBuilder() {
        SampleQueue sampleQueue = new SampleQueue('\u0000', 12);
        sampleQueue.target = IntEncoding.DEFAULT;
        return sampleQueue;
    }

    // A cached value of 0 is queried again on the next call.
    public int deviceProvisioned() {
        int cached = this.index;
        if (cached == 0) {
            try {
                this.index = Settings.Global.getInt(((Context) this.target).getContentResolver(), "device_provisioned", 0);
            } catch (Exception ignored) {
            }
            cached = this.index;
        }
        return cached;
    }

    @Override
    public void maybeThrowError() {
        try {
            switch (this.type) {
                case 5:
                    StreamError sampleError = ((SampleSource) this.target).error;
                    if (sampleError != null) {
                        throw sampleError;
                    }
                    return;
                default:
                    StreamError chunkError = ((ChunkSource) this.target).error;
                    if (chunkError != null) {
                        throw chunkError;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void removeCancelled() {
        for (int i = 0; i < this.index; i++) {
            if (((x0_2[]) this.target)[i].a) {
                removeAt(i);
                i--;
            }
        }
    }

    // Moves the last heap entry into the removed slot and sifts it down.
    public void removeAt(int position) {
        if (position < 0 || position >= this.index) {
            return;
        }
        x0_2[] entries = (x0_2[]) this.target;
        int newSize = this.index - 1;
        this.index = newSize;
        entries[position] = entries[newSize];
        entries[newSize] = null;
        int child = (position * 2) + 1;
        while (child < this.index && newSize > 0) {
            int sibling = child + 1;
            if (sibling < this.index) {
                x0_2[] heap = (x0_2[]) this.target;
                if (heap[sibling].b < heap[child].b) {
                    child = sibling;
                }
            }
            x0_2[] heap = (x0_2[]) this.target;
            if (heap[position].b < heap[child].b) {
                return;
            }
            x0_2 moved = heap[position];
            heap[position] = heap[child];
            heap[child] = moved;
            position = child;
            child = (child * 2) + 1;
        }
    }

    @Override
    public boolean isReady() {
        switch (this.type) {
            case 5:
                SampleSource sampleSource = (SampleSource) this.target;
                if (!sampleSource.released) {
                    SampleTrack sampleTrack = (SampleTrack) sampleSource.tracks.get(this.index);
                    if (sampleTrack.queue.isReady(sampleTrack.finished)) {
                        return true;
                    }
                }
                return false;
            default:
                ChunkSource chunkSource = (ChunkSource) this.target;
                if (!chunkSource.released) {
                    ChunkTrack chunkTrack = (ChunkTrack) chunkSource.tracks.get(this.index);
                    if (chunkTrack.queue.isReady(chunkTrack.finished)) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public int skipData(long positionUs) {
        switch (this.type) {
            case 5:
                SampleSource sampleSource = (SampleSource) this.target;
                if (sampleSource.released) {
                    return -3;
                }
                SampleTrack sampleTrack = (SampleTrack) sampleSource.tracks.get(this.index);
                int sampleSkipCount = sampleTrack.queue.skipCount(positionUs, sampleTrack.finished);
                sampleTrack.queue.skip(sampleSkipCount);
                return sampleSkipCount;
            default:
                ChunkSource chunkSource = (ChunkSource) this.target;
                if (chunkSource.released) {
                    return -3;
                }
                ChunkTrack chunkTrack = (ChunkTrack) chunkSource.tracks.get(this.index);
                int chunkSkipCount = chunkTrack.queue.skipCount(positionUs, chunkTrack.finished);
                chunkTrack.queue.skip(chunkSkipCount);
                return chunkSkipCount;
        }
    }

    public ProtobufConfig build() {
        return new ProtobufConfig(this.index, (IntEncoding) this.target);
    }

    public boolean hasNext() {
        return this.index < ((ArrayList) this.target).size();
    }

    // The leading bits of the first byte give the number of extra bytes; returns Long.MIN_VALUE for a zero first byte.
    public long readUint(PeekableInput input) {
        Y_2 scratch = (Y_2) this.target;
        byte[] data = scratch.a;
        int i = 0;
        input.peekFully(data, 0, 1, false);
        int firstByte = scratch.a[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int length = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            length++;
        }
        long value = firstByte & (~mask);
        input.peekFully(scratch.a, 1, length, false);
        while (i < length) {
            byte[] bytes = scratch.a;
            i++;
            value = (bytes[i] & 255) + (value << 8);
        }
        this.index = length + 1 + this.index;
        return value;
    }

    public long readUintFromStream(PeekableStream stream) {
        ScratchBuffer scratch = (ScratchBuffer) this.target;
        byte[] data = scratch.data;
        int i = 0;
        stream.peekFully(data, 0, 1, false);
        int firstByte = scratch.data[0] & 255;
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int length = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            length++;
        }
        long value = firstByte & (~mask);
        stream.peekFully(scratch.data, 1, length, false);
        while (i < length) {
            byte[] bytes = scratch.data;
            i++;
            value = (bytes[i] & 255) + (value << 8);
        }
        this.index = length + 1 + this.index;
        return value;
    }

    @Override
    public int readSample(FormatSlot formatSlot, InputBuffer inputBuffer, int flags) {
        ChunkSource chunkSource = (ChunkSource) this.target;
        if (chunkSource.released) {
            return -3;
        }
        ChunkTrack chunkTrack = (ChunkTrack) chunkSource.tracks.get(this.index);
        return chunkTrack.queue.read(formatSlot, inputBuffer, flags, chunkTrack.finished);
    }

    @Override
    public int readData(PluginHandler pluginHandler, CodecBuffer codecBuffer, int flags) {
        SampleSource sampleSource = (SampleSource) this.target;
        if (sampleSource.released) {
            return -3;
        }
        SampleTrack sampleTrack = (SampleTrack) sampleSource.tracks.get(this.index);
        return sampleTrack.queue.read(pluginHandler, codecBuffer, flags, sampleTrack.finished);
    }

    public SampleQueue(int index, int type, Object target) {
        this.type = type;
        this.target = target;
        this.index = index;
    }

    public SampleQueue(Payload payload, int index) {
        this.type = 1;
        Checks.checkNotNull(payload);
        this.target = payload;
        this.index = index;
    }

    public SampleQueue(char marker, int type) {
        this.type = type;
    }

    public SampleQueue(int index, WorkItem[] items) {
        this.type = 13;
        this.index = index;
        this.target = items;
    }

    public SampleQueue(byte marker, int type) {
        this.type = type;
        switch (type) {
            case 2:
                this.target = new Y_2(8, 3, false);
                break;
            case 3:
                this.index = 0;
                break;
            default:
                this.target = new ScratchBuffer(8);
                break;
        }
    }

    public SampleQueue(int maxPoolSize) {
        this.type = 11;
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.target = new Object[maxPoolSize];
    }

    public SampleQueue(ArrayList list) {
        this.type = 4;
        this.target = list;
    }

    // Rethrows the throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
