/*
 * Divides two longs with BigDecimal and rounds half up to two decimals: 5 / 1000 = 0.005 becomes
 * 0.01.
 */
package com.uf1688.mylibrary.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的金额运算
 */
public class Arith {

    /**
     * v1 / v2，四舍五入保留两位小数；如分转元：deciMal(12345, 100) = 123.45
     */
    public static double deciMal(long v1, long v2) {
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
