/*
 * An immutable value pairing available and total byte counts, where equality, hash and text all
 * use both fields.
 */
package com.moloco.sdk.internal.utils;

/** Available and total storage, in bytes. */
public final class StorageInfo {
    public final long availableBytes;
    public final long totalBytes;

    public StorageInfo(long availableBytes, long totalBytes) {
        this.availableBytes = availableBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StorageInfo)) return false;
        StorageInfo other = (StorageInfo) o;
        if (availableBytes != other.availableBytes) return false;
        if (totalBytes != other.totalBytes) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int res = Long.hashCode(availableBytes);
        // The hash is 31 * hash(available) + hash(total), so equal objects always hash alike. For
        // 5 available and 10 total bytes it is 5 * 31 + 10 = 165.
        res = res * 31 + Long.hashCode(totalBytes);
        return res;
    }

    @Override
    public String toString() {
        return "StorageInfo(availableBytes=" + availableBytes + ", totalBytes=" + totalBytes + ')';
    }
}
