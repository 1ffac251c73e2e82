/*
 * Decodes an event message payload into Media3 Metadata that holds one EventMessage. Fields are
 * read in a fixed order from the buffer's backing array: scheme ID URI, value, timescale,
 * presentation time delta, and then all remaining bytes as the message data.
 */
package app.metadata;

import app.decoding.DecoderInput;
import dialogs.DialogHelper;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import app.parsing.ByteArrayReader;

public final class EventMessageDecoder extends DialogHelper
{
    @Override public final Metadata decode(final DecoderInput inputBuffer, final ByteBuffer buffer)
    {
        // buffer.array() requires an array-backed buffer.
        ByteArrayReader data = new ByteArrayReader(buffer.array(), buffer.limit());
        
        String schemeIdUri = data.readString();
        // Each string must be non-null, otherwise decoding stops with a NullPointerException.
        Objects.requireNonNull(schemeIdUri);
        String value = data.readString();
        Objects.requireNonNull(value);
        long timescale = data.readLong();
        
        long presentationTimeDelta = data.readLong();
        
        byte[] remainingBytes = Arrays.copyOfRange(data.data, data.position, data.limit);
        
        return new Metadata(new EventMessage(schemeIdUri, value, timescale, presentationTimeDelta, remainingBytes));
    }
}
