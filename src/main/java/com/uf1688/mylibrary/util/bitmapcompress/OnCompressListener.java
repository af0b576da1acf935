/*
 * Callbacks for compressing one file: a start notice, then either the resulting file or the error.
 */
package com.uf1688.mylibrary.util.bitmapcompress;

import java.io.File;

public interface OnCompressListener {
    /** 压缩开始前调用 */
    void onStart();

    /** 壓縮成功後的回調 */
    void onSuccess(File file);

    /** 當壓縮過程出現異常時調用 */
    void onError(Throwable e);
}
