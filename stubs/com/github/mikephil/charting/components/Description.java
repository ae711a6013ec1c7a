/** Stand-in for MPAndroidChart v3 Description, which no registry serves: the chart's description (not drawn). */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
