/** Stand-in for MPAndroidChart v3 Legend, which no registry serves: keeps its form (not drawn). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { LINE }

    /**
     * Null until set; the library's legend form starts as SQUARE.
     */
    private LegendForm form;

    public LegendForm getForm() { return form; }
    public void setForm(LegendForm form) { this.form = form; }
}
