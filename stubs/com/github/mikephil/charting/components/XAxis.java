/** Stand-in for MPAndroidChart v3 XAxis, which no registry serves. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
