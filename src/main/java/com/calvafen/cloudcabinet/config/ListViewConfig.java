/*
 * Defines codes for list load actions (init, refresh, more) and a fixed page size of 10 rows for
 * paged lists.
 */
package com.calvafen.cloudcabinet.config;

/**
 * ListView默认配置
 *
 */
public class ListViewConfig {

    // Data actions
    public static final int LISTVIEW_ACTION_INIT = 1;
    public static final int LISTVIEW_ACTION_REFRESH = 2;
    public static final int LISTVIEW_ACTION_MORE = 3;

    // Page size
    public final static int PAGESIZE = 10;

}
