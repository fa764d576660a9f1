/*
 * FileProvider subclass that adds no behaviour and inherits all of its file sharing logic.
 */
package com.calrilin.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
