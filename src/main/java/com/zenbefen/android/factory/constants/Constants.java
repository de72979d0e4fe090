/*
 * Keys for arguments and intent extras; SIGN carries a module's sign.
 */
package com.zenbefen.android.factory.constants;

public class Constants {
    public static final String SIGN = "sign";
    public static final String MENU_HEIGHT = "menu_height";
}
