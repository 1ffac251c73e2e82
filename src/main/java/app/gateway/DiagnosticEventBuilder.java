/*
 * Builder for a DiagnosticEvent protobuf message covering tag maps, event type, ad type,
 * placement, timing, bidding and timestamp fields. Each mutator calls copyOnWrite before touching
 * instance, so a message already returned from build keeps its values. The two map getters wrap
 * the current maps unmodifiably: callers can read them but cannot write through them. Tags go in
 * either in bulk through the putAll methods or one string at a time through putStringTag.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite;

import gatewayprotocol.v1.DiagnosticEventRequestOuterClass$DiagnosticEvent;
import gatewayprotocol.v1.TimestampsOuterClass$Timestamps;

import java.util.Collections;
import java.util.Map;

public final class DiagnosticEventBuilder extends GeneratedMessageLite.a_2 implements ProtoOrBuilder {
    public DiagnosticEventBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final Map getIntTagsMap2() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getIntTagsMap());
    }

    public final Map getStringTagsMap2() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getStringTagsMap());
    }

    /**
     * putAll merges: keys already present are overwritten by the incoming map, and keys absent
     * from it are kept.
     */
    public final void putAllIntTags(Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableIntTagsMap().putAll(map);
    }

    public final void putAllStringTags(Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableStringTagsMap().putAll(map);
    }

    /**
     * value.getClass() throws NullPointerException on a null value before copyOnWrite runs, so a
     * rejected tag leaves the builder unchanged; key gets no such check here.
     */
    public final void putStringTag(String key, String value) {
        value.getClass();
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableStringTagsMap().put(key, value);
    }

    public final void setAdType2(AdType adType) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setAdType(adType);
    }

    public final void setCustomEventType2(String customEventType) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setCustomEventType(customEventType);
    }

    /**
     * Takes no argument and always writes DIAGNOSTIC_EVENT_TYPE_CUSTOM; it is the only event-type
     * setter in this class.
     */
    public final void setEventTypeCustom() {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setEventType(DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_CUSTOM);
    }

    public final void setImpressionOpportunityId2(com.google.protobuf.p_2 opportunityId) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setImpressionOpportunityId(opportunityId);
    }

    public final void setIsHeaderBidding2(boolean isHeaderBidding) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setIsHeaderBidding(isHeaderBidding);
    }

    public final void setPlacementId2(String placementId) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setPlacementId(placementId);
    }

    public final void setTimeValue2(double timeValue) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimeValue(timeValue);
    }

    public final void setTimestamps2(TimestampsOuterClass$Timestamps timestamps) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimestamps(timestamps);
    }
}
