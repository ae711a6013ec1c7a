/** Stand-in for MPAndroidChart v3 (com.github.mikephil.charting), which no registry serves: base of the chart components. */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
