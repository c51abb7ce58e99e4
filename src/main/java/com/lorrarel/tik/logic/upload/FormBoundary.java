package com.lorrarel.tik.logic.upload;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The parts of a multipart form upload and the random boundary string that separates them.
 */
public class FormBoundary {
    private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    private final Map<String, Object> parts = new LinkedHashMap<>();

    public void add(String name, String value) {
        parts.put(name, value);
    }

    public void add(String name, File file) {
        parts.put(name, file);
    }

    public String getBoundary() {
        return boundary;
    }
}
