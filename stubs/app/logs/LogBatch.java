package app.logs;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the transport library's batch of log requests, sent as one JSON body.
 */
public final class LogBatch {
    public final List logRequests = new ArrayList();
}
