/*
 * Raw HashMap with no added members; the settings listener maps view ids to activity classes
 * through it.
 */
package app.ui;

import java.util.HashMap;

public final class ParamMap extends HashMap {
}
