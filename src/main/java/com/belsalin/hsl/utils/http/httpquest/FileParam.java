/*
 * Public fields, set directly; neither is checked for null here.
 */
package com.belsalin.hsl.utils.http.httpquest;

import java.io.File;

/**
 * A file to send under a form key.
 */
public class FileParam {
    public String key;
    public File file;
}
