// Stand-in for the download library's (none served by a registry) description of one download:
// its URL, request headers and target file, handed to each listener call.
package com.download.library;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public class Extra {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected File file;
}
