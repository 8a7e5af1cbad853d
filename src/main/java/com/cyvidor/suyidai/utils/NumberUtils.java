package com.cyvidor.suyidai.utils;

import java.text.DecimalFormat;

/**
 * Short texts for amounts and counts, using 万 (ten thousand) for large values.
 */
public class NumberUtils {

    /**
     * An amount in 元 without its unit: "5000" below 10000, then "1万", "1.5万".
     */
    public static String getLoanPrice(double price) {
        if (price >= 10000) {
            return new DecimalFormat("0.#").format(price / 10000) + "万";
        }
        return new DecimalFormat("0.##").format(price);
    }

    /**
     * A count: "9999" up to 10000, then "1.2万".
     */
    public static String getPv(long pv) {
        if (pv > 10000) {
            return new DecimalFormat("0.#").format(pv / 10000.0) + "万";
        }
        return String.valueOf(pv);
    }
}
