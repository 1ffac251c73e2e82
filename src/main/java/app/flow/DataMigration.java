/*
 * Three suspending hooks for a migration step; each takes a Continuation and returns an Object.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface DataMigration {
    Object cleanUp(Continuation continuation);

    Object migrate(Object obj, Continuation continuation);

    Object shouldMigrate(Object obj, Continuation continuation);
}
