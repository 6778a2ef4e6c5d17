package com.belvotia.teenstweens.data;

/**
 * A word shown by a mole, and whether hitting it is right.
 */
public class WhackWord {
    public String text;
    public boolean correct;

    public WhackWord(String text, boolean correct) {
        this.text = text;
        this.correct = correct;
    }

    public static WhackWord from(DataEntry entry, boolean correct) {
        return new WhackWord(entry.getValue(), correct);
    }
}
