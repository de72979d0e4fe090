package com.zenbefen.android.factory.bean;

/**
 * One cached reply, stored by its URL; each bean class has a table of its own.
 */
public class DBDetailBean {
    /**
     * The table's primary key: saving the same URL again replaces its row.
     */
    public String url;
    public String data;

    public String getData() {
        return data;
    }
}
