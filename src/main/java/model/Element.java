/*
 * Declares the read-only shape of an element: a String id, ChoiceLabel-typed texts such as title,
 * hint, role, group and state, width, height and box values, fill, frame, transform and start and
 * end transitions, and lists of actions, handlers, listeners, triggers, tags, notes, extras and
 * effects.
 */
package model;

import java.util.List;

import labels.ChoiceLabel;

public interface Element {

  Appearance getAppearance();

  List getActions();

  List getHandlers();

  Frame getFrame();

  List getExtras();

  Fill getFill();

  ChoiceLabel getTitle();

  Size getHeight();

  String getId();

  ChoiceLabel getVisibility();

  Size getWidth();

  List getTriggers();

  Box getOuterBox();

  ChoiceLabel getHint();

  Box getInnerBox();

  List getListeners();

  List getNotes();

  ChoiceLabel getDescription();

  FocusSpec getFocusSpec();

  ChoiceLabel getGroup();

  List getTags();

  List getEffects();

  Transform getTransform();

  ChoiceLabel getRole();

  Transition getStartTransition();

  ChoiceLabel getState();

  ChangeEffect getChangeEffect();

  LayoutHint getLayoutHint();

  Transition getEndTransition();
}
