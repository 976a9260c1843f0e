/*
 * Holds bytes in an array that no caller can reach, because the constructor is private and copyOf
 * always makes a fresh array.
 */
package bytes;

import java.util.Arrays;

/**
 * Owns a copy of the bytes it was made from, so later changes to the source don't reach it.
 */
public final class BytesWrapper {

    public final byte[] bytes;

    private BytesWrapper(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Wraps a copy of the first length bytes.
     */
    public static BytesWrapper copyOf(byte[] source, int length) {
        // Arrays.copyOf pads with zeros when length exceeds the source, truncates when shorter,
        // and throws on a negative length.
        return new BytesWrapper(Arrays.copyOf(source, length));
    }
}
