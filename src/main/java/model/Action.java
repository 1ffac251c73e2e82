/*
 * Declares the read-only view of an action: its kind, JSON payload and ChoiceLabel-typed fields.
 */
package model;

import org.json.JSONObject;

import labels.ChoiceLabel;

public interface Action {

  ActionKind getKind();

  JSONObject getPayload();

  ChoiceLabel getTitle();

  ChoiceLabel getDescription();

  ChoiceLabel getUrl();

  ChoiceLabel isEnabled();
}
