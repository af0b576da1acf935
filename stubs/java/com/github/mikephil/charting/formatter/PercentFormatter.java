// Stand-in for MPAndroidChart (com.github.mikephil.charting), served only by JitPack: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.formatter;

/** Values as percentages; this stand-in draws no value labels. */
public class PercentFormatter {
}
