/*
 * An output stream that stores nothing and only adds the number of bytes passed to each write to
 * the public count field, so the field ends up holding the total length of everything written. The
 * mode field picks a switch branch in each write method, but every branch adds the same amount, so
 * mode does not change the count.
 */
package app.parcel;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;
    public final int mode;

    public CountingOutputStream(int mode) {
        this.mode = mode;
    }

    @Override
    public final void write(int b) {
        switch (this.mode) {
            case 0:
            case 1:
                this.count++;
                return;
        }
        this.count++;
    }

    @Override
    public final void write(byte[] bArr) {
        switch (this.mode) {
            case 0:
            case 1:
                this.count += (long) bArr.length;
                return;
        }
        this.count += (long) bArr.length;
    }

    @Override
    public final void write(byte[] bArr, int i2, int i3) {
        switch (this.mode) {
            case 0:
                // Rejects ranges outside the array; the last test catches int overflow of offset
                // plus length. For example, offset 2 and length 3 on a 4-byte array fails because
                // 5 exceeds 4.
                if (i2 < 0 || i2 > bArr.length || i3 < 0 || i2 + i3 > bArr.length || i2 + i3 < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.count += (long) i3;
                return;
            case 1:
                if (i2 < 0 || i2 > bArr.length || i3 < 0 || i2 + i3 > bArr.length || i2 + i3 < 0) {
                    throw new IndexOutOfBoundsException();
                }
                this.count += (long) i3;
                return;
        }
        if (i2 < 0 || i2 > bArr.length || i3 < 0 || i2 + i3 > bArr.length || i2 + i3 < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += (long) i3;
    }
}
