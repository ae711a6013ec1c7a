/** Stand-in for fujianlian KLineChart (com.github.fujianlian.klinechart), which no registry serves: one K-line bar. */
package com.github.fujianlian.klinechart;

public class KLineEntity {
    public final String date;
    public final float open, high, low, close, volume;

    public KLineEntity(String date, float open, float high, float low, float close, float volume) {
        this.date = date;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.volume = volume;
    }
}
