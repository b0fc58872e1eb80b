/*
 * Sent by name; the receiver decodes FILE as a file, others as contacts.
 */
package com.valtaza.file.transfer.core;

public enum TransferableType {
    FILE, CONTACT
}
