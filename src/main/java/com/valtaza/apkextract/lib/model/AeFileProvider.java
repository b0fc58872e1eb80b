/*
 * Subclass of the AndroidX FileProvider that adds no behavior.
 */
package com.valtaza.apkextract.lib.model;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

@Keep
public class AeFileProvider extends FileProvider {
}
