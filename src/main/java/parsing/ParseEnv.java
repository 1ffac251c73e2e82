package parsing;

/**
 * What reading data needs around it: where errors that do not stop the reading are logged.
 */
public interface ParseEnv {
    ErrorLogger getLogger();

    interface ErrorLogger {
        void logError(Exception e);
    }
}
