package parsing;

import org.json.JSONObject;

/**
 * A template that builds its item from the data.
 */
public interface TemplateRef<T> {
    T resolve(ParseEnv env, JSONObject data) throws ParsingException;
}
