package com.zenbefen.android.factory.bean;

/**
 * A cached list page, kept in its own table apart from DBDetailBean rows.
 */
public class DBListBean extends DBDetailBean {
}
