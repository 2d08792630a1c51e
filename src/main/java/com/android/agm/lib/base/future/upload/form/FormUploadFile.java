/*
 * Describes one file part of a multipart form: field name, file name and content type, with
 * content from either a byte array or a file. getBytes returns the array when one was given,
 * otherwise reads the whole file at call time, so file changes made before the upload are
 * included.
 */
package com.android.agm.lib.base.future.upload.form;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 表单上传的文件部分：表单字段名、文件名、内容类型，以及文件或字节内容
 */
public class FormUploadFile {

    private final String mFormName;
    private final String mFileName;
    private final String mContentType;
    private final File mFile;
    private final byte[] mData;

    /**
     * 上传本地文件(文件名取自文件)
     */
    public FormUploadFile(String formName, File file, String contentType) {
        // The file name comes from the File, without its directory part.
        this(formName, file.getName(), contentType, file, null);
    }

    /**
     * 上传字节内容
     */
    public FormUploadFile(String formName, String fileName, String contentType, byte[] data) {
        this(formName, fileName, contentType, null, data);
    }

    private FormUploadFile(String formName, String fileName, String contentType, File file, byte[] data) {
        mFormName = formName;
        mFileName = fileName;
        mContentType = contentType;
        mFile = file;
        mData = data;
    }

    String getFormName() {
        return mFormName;
    }

    String getFileName() {
        return mFileName;
    }

    String getContentType() {
        return mContentType;
    }

    byte[] getBytes() throws IOException {
        return mData != null ? mData : Files.readAllBytes(mFile.toPath());
    }
}
