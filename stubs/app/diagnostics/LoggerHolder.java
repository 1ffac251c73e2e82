// Stand-in for a library's holder of its java.util.logging logger, which app/label/Label reads.
package app.diagnostics;

import java.util.logging.Logger;

public final class LoggerHolder {
    public static final Logger LOGGER = Logger.getLogger(LoggerHolder.class.getName());
}
