/*
 * Abstract class that adds no members of its own to ActionBarRef.
 */
package app.sequence;

import app.actionbar.ActionBarRef;

public abstract class BaseSequence extends ActionBarRef
{
}
