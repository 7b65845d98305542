/*
 * Rounds a double half-up to an int.
 */
package com.torrerio.scp.cbb.bpm.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 描述：数据类型转换工具类
 */
public class DataTypeUtil {

    /**
     * 描述：  将double的数值四舍五入转换为int
     *
     * @param number double型的数字
     * @return int
     */
    public static int getInt(double number) {
        // HALF_UP sends 2.5 to 3 and -2.5 to -3; results outside int range make parseInt throw.
        BigDecimal bd = new BigDecimal(number).setScale(0, RoundingMode.HALF_UP);
        return Integer.parseInt(bd.toString());
    }
}
