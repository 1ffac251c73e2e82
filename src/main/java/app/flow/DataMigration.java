package app.flow;

/**
 * Each step is a suspending call that takes the caller's continuation.
 */
public interface DataMigration {
    Object cleanUp(C7.d_2 continuation);

    Object migrate(Object obj, C7.d_2 continuation);

    Object shouldMigrate(Object obj, C7.d_2 continuation);
}
