/*
 * Cached list replies; Util stores them in a table named DBListBean.
 */
package com.zenbefen.android.factory.bean;

public class DBListBean extends DBDetailBean {
}
