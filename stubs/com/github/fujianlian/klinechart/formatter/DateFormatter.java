/** Stand-in for fujianlian KLineChart's DateFormatter, which no registry serves: the stand-in view draws no date labels, so nothing is formatted. */
package com.github.fujianlian.klinechart.formatter;

public class DateFormatter {
}
