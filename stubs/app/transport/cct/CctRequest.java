package app.transport.cct;

import java.net.URL;

import app.logs.LogBatch;

/**
 * Stand-in for the transport library's HTTP request: target URL, optional API key and the batch to
 * send.
 */
public final class CctRequest {
    public final URL url;
    public final String apiKey;
    public final LogBatch body;

    public CctRequest(URL url, LogBatch body, String apiKey) {
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
    }
}
