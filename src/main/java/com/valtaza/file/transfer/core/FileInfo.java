/*
 * Carries one file's name, URI string, type and byte size as a Transferable whose transfer type is
 * always FILE.
 */
package com.valtaza.file.transfer.core;

import stark.common.basic.constant.FileType;

public class FileInfo implements Transferable {
    /**
     * The fields are package-private, so other classes in this package can read them directly.
     */
    String name;
    String uriStr;
    FileType fileType;
    long size;

    public FileInfo(String name, String uriStr, FileType fileType, long size) {
        this.name = name;
        this.uriStr = uriStr;
        this.fileType = fileType;
        this.size = size;
    }

    public String getUriStr() {
        return uriStr;
    }

    @Override
    public TransferableType getTransferType() {
        return TransferableType.FILE;
    }
}
