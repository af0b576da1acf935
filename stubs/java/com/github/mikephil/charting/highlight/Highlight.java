// Stand-in for MPAndroidChart (com.github.mikephil.charting), served only by JitPack: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.highlight;

/** A highlighted value; the code only hands these on. */
public class Highlight {
}
