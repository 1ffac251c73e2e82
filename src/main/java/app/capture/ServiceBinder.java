/*
 * Abstract Binder base with no members of its own, for subclassing.
 */
package app.capture;

import android.os.Binder;

public abstract class ServiceBinder extends Binder {}
