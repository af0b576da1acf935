// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves.
package com.scwang.smartrefresh.layout.api;

/** What a header or footer is handed to talk back to its layout; the code calls nothing on it. */
public interface RefreshKernel {
}
