/*
 * FileProvider subclass that adds nothing, inheriting all of its file-sharing behaviour.
 */
package com.IxneRex.im;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {

}
