/*
 * Holds async client settings: a fetch queue size defaulting to 20,000, plus a wait timeout and a
 * processed-file limit that both start at zero.
 */
package org.apache.tika.pipes.async;

import java.io.IOException;
import java.nio.file.Path;

class AsyncClientConfig {

    private int fetchQueueSize = 20_000;

    private long waitTimeoutMs;

    private long maxFilesProcessed;

    public static AsyncClientConfig load(Path configPath) throws IOException {
        return new AsyncClientConfig();
    }
}
