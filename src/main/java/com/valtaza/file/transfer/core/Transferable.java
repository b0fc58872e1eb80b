/*
 * Common type for items that can be sent; each item reports its TransferableType.
 */
package com.valtaza.file.transfer.core;

public interface Transferable {
    TransferableType getTransferType();
}
