/** Stand-in for MPAndroidChart v3 PercentFormatter, which no registry serves: values are not drawn by the stand-in charts, so nothing is formatted. */
package com.github.mikephil.charting.formatter;

public class PercentFormatter {
}
