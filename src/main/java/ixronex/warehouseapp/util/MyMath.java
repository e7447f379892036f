package ixronex.warehouseapp.util;

public class MyMath {

    /**
     * Counts up from the larger value, e.g. lcm(4, 6) tries 6, 7, 8 ... 12. Either argument zero
     * divides by zero.
     */
    public static int lcm(int number1, int number2) {
        int max = Math.max(number1, number2);
        while (max % number1 != 0 || max % number2 != 0) {
            max++;
        }

        return max;
    }
}
