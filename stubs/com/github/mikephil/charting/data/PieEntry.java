/** Stand-in for MPAndroidChart v3 PieEntry, which no registry serves: one slice value. */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) { super(0f, value); }
}
