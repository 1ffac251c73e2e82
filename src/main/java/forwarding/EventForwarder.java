/*
 * Relays every event to the result handler by calling refreshPrivacyStatus; the event itself is
 * never read, so each event triggers the same refresh.
 */
package forwarding;

import events.Event;
import events.EventListener;

import app.ui.MainActivityResultHandler;

public final class EventForwarder implements EventListener {
  public final MainActivityResultHandler handler;

  public EventForwarder(MainActivityResultHandler mainActivityResultHandler) {
    super();
    this.handler = mainActivityResultHandler;
  }

  public final void handle(Event event) {
    this.handler.refreshPrivacyStatus();
  }
}
