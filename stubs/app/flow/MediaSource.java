// Stand-in for androidx.datastore's CorruptionException (an IOException), as the copied DataStore
// files name it.
package app.flow;

import java.io.IOException;

public class MediaSource extends IOException {}
