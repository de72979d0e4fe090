package com.zenbefen.android.factory.variable;

/**
 * Screen facts set once at start from the display.
 */
public class Variable {
    public static int WIDTH;
    public static float DESITY;
}
