// Stand-in for the script runtime, written from the calls of this project's code.
package com.sun.javafx.runtime;

/**
 * Base of the compiled script classes. Keeps one flag word a var for the classes that do not
 * keep their own VFLG$ fields.
 */
public class FXBase implements FXObject {
    private short[] flags;

    public FXBase(boolean dummy) {
    }

    /**
     * Returns a map of count slots where offsets[k] holds k + 1 and every other slot 0.
     */
    public static short[] makeInitMap$(int count, int[] offsets) {
        short[] map = new short[count];
        for (int k = 0; k < offsets.length; k++) {
            map[offsets[k]] = (short) (k + 1);
        }
        return map;
    }

    public int count$() {
        return 0;
    }

    public void initVars$() {
    }

    /**
     * Marks every var as initialized (bit 8) and, when applyDefaults is true, gives each its
     * default.
     */
    public void initialize$(boolean applyDefaults) {
        initVars$();
        for (int i = 0; i < count$(); i++) {
            varChangeBits$(i, 0, 8);
            if (applyDefaults) {
                applyDefaults$(i);
            }
        }
        complete$();
    }

    public void applyDefaults$() {
        for (int i = 0; i < count$(); i++) {
            applyDefaults$(i);
        }
    }

    public void applyDefaults$(int varNum) {
    }

    public void complete$() {
    }

    public int varChangeBits$(int varNum, int clearBits, int setBits) {
        if (flags == null) {
            flags = new short[count$()];
        }
        return flags[varNum] = (short) (flags[varNum] & ~clearBits | setBits);
    }

    /**
     * True when the var's flags, masked with mask, equal value.
     */
    public boolean varTestBits$(int varNum, int mask, int value) {
        return (varChangeBits$(varNum, 0, 0) & mask) == value;
    }

    @Override
    public Object get$(int varNum) {
        throw new IllegalArgumentException("no var " + varNum);
    }

    @Override
    public Object invoke$(int number, Object arg1, Object arg2, Object[] args) {
        throw new IllegalArgumentException("no function " + number);
    }
}
