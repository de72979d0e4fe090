/*
 * Two static values, WIDTH and DESITY, each 0 until assigned.
 */
package com.zenbefen.android.factory.variable;

public class Variable {
    public static int WIDTH;
    public static float DESITY;
}
