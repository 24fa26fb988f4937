/*
 * Keeps the text fields in a LinkedHashMap, so they come back in the order they were first added.
 * Adding a key twice replaces its value but keeps its first position.
 */
package com.belsalin.hsl.utils.http.httpquest;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The form fields and files of one request.
 */
public class HttpRequestParam {

    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<File> files = new ArrayList<>();

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addParam(String key, List<File> files) {
        // Appends the files to the one list that getFiles returns.
        this.files.addAll(files);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public List<File> getFiles() {
        return files;
    }
}
