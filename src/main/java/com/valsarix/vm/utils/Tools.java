package com.valsarix.vm.utils;

public class Tools {
    /**
     * Cleans a request path the way Spring MVC matches it, so that it equals the path stored for
     * its rights row: repeated slashes become one and a trailing slash is dropped.
     */
    public static String cleanFilePath(String path) {
        path = path.replaceAll("/{2,}", "/");
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }
}
