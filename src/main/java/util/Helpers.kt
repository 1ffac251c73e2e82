/*
 * Helpers for building and reading maps, picking battery icons and temperature, and resolving
 * values from JSON through an AsyncValidator. The map builders pick a shared empty map, a
 * singleton map or a LinkedHashMap by size, and they size the LinkedHashMap with mapCapacity. Each
 * read* and opt* function works the same way: when allowEmpty is set and the JSON has the key, the
 * reader runs on that key. Otherwise a ValueFlag gives its stored value, a FieldReference runs the
 * reader on its own reference name, and any other type gives null, a logged error or a throw. The
 * functions differ only in which of those three they choose.
 */
@file:JvmName("Helpers")

package util

import ui.ViewHost
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import app.flags.FieldReference
import app.flags.ToggleFlag
import app.flags.ValueFlag
import com.android.billingclient.api.p_2
import parsing.ParseEnv
import parsing.ParsingException
import parsing.ParsedItem
import parsing.TemplateRef
import org.json.JSONObject
import validators.Validator
import validation.AsyncValidator
import values.ColorList
import z.fragment.game_mode.panel.meterinfo.battery.BatterySettingsActivity
import java.util.AbstractMap
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.NoSuchElementException
import kotlin.math.max
import kotlin.math.min

/**
 * The wrapper is meant for getOrFail, which treats a DefaultMap as a special case and calls
 * defaultValue for missing keys instead of throwing.
 */
fun <K, V> withDefault(map: LinkedHashMap<K, V>, defaultValue: (K) -> V): Map<K, V> {
    return DefaultMap(map, defaultValue)
}
/**
 * A null template or either ToggleFlag constant becomes ToggleFlag.on or ToggleFlag.off, chosen by
 * optional. A ValueFlag or FieldReference is rebuilt with the new optional flag and keeps its
 * value or reference.
 */
fun withOptionalFlag(template: AsyncValidator<*, *>?, optional: Boolean): AsyncValidator<*, *> {
    return if (template == null || template == ToggleFlag.off
        || template == ToggleFlag.on) {
        if (optional) ToggleFlag.on else ToggleFlag.off
    } else when (template) {
        is ValueFlag -> ValueFlag(optional, template.value)
        is FieldReference -> FieldReference(optional, template.reference)
        else -> error("Unknown field type")
    }
}
fun ViewHost.requireView(@IdRes id: Int): View {
    // getResourceName is only called on the failure path, so it runs only for a missing view.
    return findViewById<View>(id) ?: throw IllegalStateException("View with id [${resources.getResourceName(id)}] doesn't exist")
}
@DrawableRes
 fun getBatteryIconRes(progress: Int): Int {
    // The input is clamped to 0..100, so out-of-range progress such as -7 or 150 still maps to the
    // lowest or the full icon.
    val level = min(100, max(0, progress))

    @DrawableRes
    val iconRes = when {
        // Each branch covers a range whose upper bound is inclusive, and the first match wins. For
        // example, 25 fails the 5, 10 and 20 checks and takes the 30 branch. Values above 90 fall
        // to the else icon.
        level <= 5 -> 2131231257
        level <= 10 -> 2131231258
        level <= 20 -> 2131231260
        level <= 30 -> 2131231261
        level <= 40 -> 2131231262
        level <= 50 -> 2131231263
        level <= 60 -> 2131231264
        level <= 70 -> 2131231265
        level <= 80 -> 2131231266
        level <= 90 -> 2131231267
        else -> 2131231259
    }


    return iconRes
}
@DrawableRes
 fun getBatteryChargingIconRes(progress: Int): Int {
    // The clamping and bracket rules match getBatteryIconRes, but these icons are the charging
    // variants.
    val level = min(100, max(0, progress))

    @DrawableRes
    val iconRes = when {
        level <= 5 -> 2131231246
        level <= 10 -> 2131231247
        level <= 20 -> 2131231249
        level <= 30 -> 2131231250
        level <= 40 -> 2131231251
        level <= 50 -> 2131231252
        level <= 60 -> 2131231253
        level <= 70 -> 2131231254
        level <= 80 -> 2131231255
        level <= 90 -> 2131231256
        else -> 2131231248
    }


    return iconRes
}
 fun getBatteryTemperature(context: Context, unit: String): Float {
    val mIntentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    // Passing a null receiver does not register anything; it returns the last sticky
    // ACTION_BATTERY_CHANGED intent, or null, in which case the result stays 0.
    val intent = context.registerReceiver(null, mIntentFilter)
    var batteryTemp = 0f

    intent?.let {
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 325 becomes 32.5. The second unit
        // then gives 32.5*9/5+32 = 90.5, and the third gives 305.65.
        batteryTemp = it.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f
        when (unit) {
            BatterySettingsActivity.temperatureUnits[0] -> batteryTemp = batteryTemp
            BatterySettingsActivity.temperatureUnits[1] -> batteryTemp = batteryTemp * 9 / 5 + 32
            BatterySettingsActivity.temperatureUnits[2] -> batteryTemp = batteryTemp + 273.15f
            // Unknown unit
            else -> batteryTemp = 0f
        }
    }

    return batteryTemp
}
@Suppress("UNCHECKED_CAST")
fun <K, V> Map<K, V>.getOrFail(key: K): V {
    return when (this) {
        is DefaultMap -> {
            // A stored null value is told apart from an absent key by containsKey, so only a truly
            // absent key falls back to defaultValue.
            val value = map[key]
            if (value == null && !map.containsKey(key)) defaultValue(key) else value
        }
        else -> {
            val value = get(key)
            // A plain map throws for an absent key but returns null for a key that is present with
            // a null value.
            if (value == null && !containsKey(key)) {
                throw NoSuchElementException("Key $key is missing in the map.")
            }
            value
        }
    } as V
}
 fun mapCapacity(expectedSize: Int): Int = when {
    // Negative sizes are passed through unchanged
    expectedSize < 0 -> expectedSize
    // Small sizes get one extra slot. For example, 2 gives 3.
    expectedSize < 3 -> expectedSize + 1
    // The size is divided by the default 0.75 load factor so the expected entries fit without a
    // rehash. For example, 12 gives 12/0.75+1 = 17.
    expectedSize < 1073741824 -> ((expectedSize / 0.75F) + 1.0F).toInt()
    // any large value
    else -> Int.MAX_VALUE
}
 fun <K, V> Pair<K, V>.toSingletonMap(): Map<K, V> = java.util.Collections.singletonMap(first, second)
 inline fun <K, V> createMapOf(vararg pairs: Pair<K, V>): Map<K, V> {
    // Later pairs overwrite earlier ones with the same key, and insertion order is kept.
    return if (pairs.isNotEmpty()) LinkedHashMap<K, V>(mapCapacity(pairs.size)).apply { putPairs(pairs) } else emptyMap()
}
 inline fun <K, V> createLinkedMap(vararg pairs: Pair<K, V>): LinkedHashMap<K, V> {
    return LinkedHashMap<K, V>(mapCapacity(pairs.size)).apply { putPairs(pairs) }
}
 inline fun <K, V> Map<K, V>.plusMap(map: Map<K, V>): LinkedHashMap<K, V> {
    // On duplicate keys, entries from the argument map replace those of the receiver.
    val result = LinkedHashMap<K, V>(this)
    result.putAll(map)
    return result
}
 fun <K, V> Map<K, V>.plusPair(pair: Pair<K, V>): Map<K, V> {
    // The result for an empty receiver is an immutable singleton map, while other receivers give a
    // mutable LinkedHashMap copy.
    if (isEmpty()) return pair.toSingletonMap()
    val result = LinkedHashMap(this)
    result[pair.first] = pair.second
    return result
}
fun <K, V> AbstractMap<K, V>.putPairs(pairs: Array<out Pair<K, V>>) {
    for (pair in pairs) {
        put(pair.first, pair.second)
    }
}
/**
 * When nothing applies, the result is null rather than a throw; optNonNullValue is the variant
 * that throws.
 */
fun <T> AsyncValidator<*, *>.optNullableValue(
    env: ParseEnv,
    key: String,
    value: JSONObject,
    action: (String, JSONObject, ParseEnv) -> Any?
): T? {
    @Suppress("UNCHECKED_CAST")
    return if (allowEmpty && value.has(key)) {
        action(key, value, env) as T?
    } else when (this) {
        is ValueFlag -> {
            @Suppress("UNCHECKED_CAST")
            this.value as T?
        }
        is FieldReference -> {
            @Suppress("UNCHECKED_CAST")
            action(reference, value, env) as T?
        }
        else -> null
    }
}
fun <T : Any> AsyncValidator<*, *>.optNonNullValue(
    env: ParseEnv,
    key: String,
    value: JSONObject,
    action: (String, JSONObject, ParseEnv) -> Any?
): T {
    // The resolution order is the same as in optNullableValue, but any validator type other than
    // ValueFlag or FieldReference ends in a throw built from the key and the JSON.
    return if (allowEmpty && value.has(key)) {
        @Suppress("UNCHECKED_CAST")
        action(key, value, env) as T
    } else when (this) {
        is ValueFlag -> {
            @Suppress("UNCHECKED_CAST")
            this.value as T
        }
        is FieldReference -> {
            @Suppress("UNCHECKED_CAST")
            action(reference, value, env) as T
        }
        else -> throw p_2.Q(key, value)
    }
}
@Suppress("UNCHECKED_CAST")
fun TemplateRef<ParsedItem>.resolveTemplate(
    env: ParseEnv,
    data: JSONObject
): ParsedItem? {
    // A failed template is logged and returns null, so callers can drop it with mapNotNull.
    return try {
        resolve(env, data)
    } catch (e: ParsingException) {
        env.logger.logError(e)
        null
    }
}
fun AsyncValidator<*, *>.readColors(
    env: ParseEnv,
    data: JSONObject,
    reader: (String, JSONObject, ParseEnv) -> Any?
): ColorList {
    // The JSON key is fixed to "colors", and the result is cast to ColorList, so a reader
    // returning another type fails with ClassCastException.
    return (if (allowEmpty && data.has("colors")) {
        reader("colors", data, env)
    } else when (this) {
        is ValueFlag -> {
            this.value
        }
        is FieldReference -> {
            reader(reference, data, env)
        }
        else -> throw p_2.Q("colors", data)
    }) as ColorList
}
fun AsyncValidator<*, *>.readTransitionTriggers(
    env: ParseEnv,
    data: JSONObject,
    validator: Validator,
    reader: (String, JSONObject, ParseEnv) -> Any?
): List<*>? {
    val resolved = (if (allowEmpty && data.has("transition_triggers")) {
        reader("transition_triggers", data, env)
    } else when (this) {
        is ValueFlag -> {
            this.value
        }
        is FieldReference -> {
            reader(reference, data, env)
        }
        else -> null
    }) as List<*>?

    if (resolved == null) {
        return null
    } else if (validator.isValid(resolved)) {
        return resolved
    }
    env.logger.logError(p_2.K(data, "transition_triggers", resolved))
    return null
}
@Suppress("UNCHECKED_CAST")
fun AsyncValidator<*, *>.readValidatedList(
    env: ParseEnv,
    key: String,
    data: JSONObject,
    validator: Validator,
    reader: (String, JSONObject, ParseEnv) -> Any?
): List<*> {
    val parsed: List<*> = (if (allowEmpty && data.has(key)) {
        reader(key, data, env)
    } else if (this is ValueFlag) {
        (this.value as Iterable<TemplateRef<ParsedItem>>).mapNotNull { it.resolveTemplate(env, data) }
    } else {
        if (this is FieldReference) {
            reader(reference, data, env)
        } else {
            throw p_2.Q(key, data)
        }
    }) as List<*>

    if (validator.isValid(parsed)) {
        return parsed
    }
    // Failing validation throws, with the JSON, key and parsed list attached.
    throw p_2.K(data, key, parsed)
}
@Suppress("UNCHECKED_CAST")
fun AsyncValidator<*, *>.readOptionalAction(
    env: ParseEnv,
    key: String,
    data: JSONObject,
    reader: (String, JSONObject, ParseEnv) -> Any?
): ParsedItem? {
    return (if (allowEmpty && data.has(key)) {
        reader(key, data, env)
    } else if (this is ValueFlag) {
        (this.value as TemplateRef<ParsedItem>).resolveTemplate(env, data)
    } else {
        if (this is FieldReference) {
            reader(reference, data, env)
        } else {
            null
        }
    }) as ParsedItem?
}
@Suppress("UNCHECKED_CAST")
fun AsyncValidator<*, *>.readOptionalActionList(
    env: ParseEnv,
    key: String,
    data: JSONObject,
    reader: (String, JSONObject, ParseEnv) -> Any?
): List<ParsedItem>? {
    val result = (if (allowEmpty && data.has(key)) {
        reader(key, data, env)
    } else if (this is ValueFlag) {
        (this.value as Iterable<TemplateRef<ParsedItem>>).mapNotNull { it.resolveTemplate(env, data) }
    } else {
        if (this is FieldReference) {
            reader(reference, data, env)
        } else {
            null
        }
    }) as List<ParsedItem>?

    return result
}
@Suppress("UNCHECKED_CAST")
fun AsyncValidator<*, *>.readAction(
    env: ParseEnv,
    key: String,
    data: JSONObject,
    reader: (String, JSONObject, ParseEnv) -> Any?
): ParsedItem {
    return (if (allowEmpty && data.has(key)) {
        reader(key, data, env)
    } else if (this is ValueFlag) {
        // Unlike readOptionalAction, a template failure is rethrown here, wrapped with the JSON
        // and key, because the result must not be null.
        try {
            (this.value as TemplateRef<ParsedItem>).resolve(env, data)
        } catch (e: ParsingException) {
            throw p_2.t(data, key, e)
        }
    } else {
        if (this is FieldReference) {
            reader(reference, data, env)
        } else {
            throw p_2.Q(key, data)
        }
    }) as ParsedItem
}
 fun <K, V> ArrayList<Pair<K, V>>.toMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> get(0).toSingletonMap()
        else -> {
            // With duplicate keys, the last pair wins.
            val result = LinkedHashMap<K, V>(mapCapacity(size))
            for (pair in this) {
                result[pair.first] = pair.second
            }
            result
        }
    }
}
 fun <K, V> Map<K, V>.copyToMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        // A one-entry map becomes an immutable singleton, while larger maps are copied into a
        // mutable LinkedHashMap.
        1 -> toSingleEntryMap()
        else -> copyToLinkedMap()
    }
}
 fun <K, V> Map<K, V>.copyToLinkedMap(): LinkedHashMap<K, V> = LinkedHashMap(this)
 /**
  * On an empty map, next() throws NoSuchElementException, so callers must pass at least one entry,
  * as copyToMap does.
  */
 fun <K, V> Map<K, V>.toSingleEntryMap(): Map<K, V> = with(entries.iterator().next()) {
    java.util.Collections.singletonMap(key, value)
}
