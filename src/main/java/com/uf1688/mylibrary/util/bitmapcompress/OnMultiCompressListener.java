/*
 * Callbacks for compressing several files: a start notice, then either the file list or the error.
 */
package com.uf1688.mylibrary.util.bitmapcompress;

import java.io.File;
import java.util.List;

public interface OnMultiCompressListener {

    void onStart();

    void onSuccess(List<File> fileList);

    void onError(Throwable e);
}
