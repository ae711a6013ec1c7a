/** Stand-in for fujianlian KLineChart's DataHelper, which no registry serves: the stand-in view draws no indicators and nothing reads them, so there is nothing to calculate. */
package com.github.fujianlian.klinechart;

import java.util.List;

public final class DataHelper {
    public static void calculate(List<KLineEntity> datas) {}
}
