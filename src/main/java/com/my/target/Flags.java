/*
 * Splits an integer into fourteen booleans, one per low bit, while keeping the raw value.
 */
package com.my.target;

public class Flags {

    /**
     * Value: 4096.
     */
    public static final Flags MASK_HIGH = new Flags(0x1000);
    /**
     * Value: 64.
     */
    public static final Flags MASK_LOW = new Flags(0x0040);

    private final int value;

    /**
     * flagN is true when bit N is set; bits from 14 upward are kept only in value.
     */
    public final boolean flag0;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final boolean flag6;
    public final boolean flag7;
    public final boolean flag8;
    public final boolean flag9;
    public final boolean flag10;
    public final boolean flag11;
    public final boolean flag12;
    public final boolean flag13;

    /**
     * Creates a new instance on each call; the shared masks are separate constants.
     */
    public static Flags of(int value) {
        return new Flags(value);
    }


    public int getValue() {
        return this.value;
    }

    private Flags(int value) {
        this.value = value;

        // For example, 0x1040 (4160) sets only flag6 and flag12, so MASK_LOW has flag6 set and
        // MASK_HIGH has flag12 set.
        this.flag0 = ((value & 0x01) == 1);
        this.flag1 = ((value & 2) == 2);
        this.flag2 = ((value & 4) == 4);
        this.flag3 = ((value & 8) == 8);
        this.flag4 = ((value & 16) == 16);
        this.flag5 = ((value & 32) == 32);
        this.flag6 = ((value & 64) == 64);
        this.flag7 = ((value & 128) == 128);
        this.flag8 = ((value & 256) == 256);
        this.flag9 = ((value & 512) == 512);
        this.flag10 = ((value & 1024) == 1024);
        this.flag11 = ((value & 0x0800) == 2048);
        this.flag12 = ((value & 0x1000) == 4096);
        this.flag13 = ((value & 0x2000) == 8192);
    }
}
