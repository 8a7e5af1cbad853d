// Stand-in for SmartRefreshLayout 1.1's RefreshLayout: the type the listeners receive; nothing in this app calls through it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
