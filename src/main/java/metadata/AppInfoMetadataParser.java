/*
 * Parses a section read from the buffer into a media3 Metadata of AppInfoTable entries, one per
 * application entry that carries both a URL base from a tag 2 descriptor and a URL extension from
 * a tag 21 descriptor. It returns null when the first byte is not 116 or when no entry yields both
 * parts.
 */
package metadata;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTable;

import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;

import bits.BitReader;
import decoder.DecoderInput;
import dialogs.DialogHelper;

public final class AppInfoMetadataParser extends DialogHelper {
    @Override
    public final Metadata decode(DecoderInput decoderInput, ByteBuffer byteBuffer) {
        byte tableId = byteBuffer.get();
        Metadata metadata = null;
        if (tableId != 116) {
            return null;
        }
        // The reader starts at the array's first byte, not at the buffer's position, so the 12
        // skipped bits are the byte read above plus 4 more bits before the 12-bit length.
        BitReader bitReader = new BitReader(byteBuffer.array(), byteBuffer.limit());
        bitReader.skipBits(12);
        int sectionLength = bitReader.readBits(12);
        // This is really the section's end offset; the loop stops 4 bytes earlier. Example: a
        // length of 100 read at byte 3 gives an end of 103, and entries are read while the
        // position is below 99.
        int sectionStart = bitReader.getBytePosition() + sectionLength;
        int sectionEnd = sectionStart - 4;
        // Skips fixed header fields, then a descriptor block whose byte length is read here, then
        // 16 more bits. The entry loop is bounded by sectionEnd rather than by a length read here.
        bitReader.skipBits(44);
        int descriptorsLength = bitReader.readBits(12);
        bitReader.skipBytes(descriptorsLength);
        bitReader.skipBits(16);
        ArrayList arrayList = new ArrayList();
        while (bitReader.getBytePosition() < sectionEnd) {
            // Each entry is 48 skipped bits, an 8-bit control code, 4 skipped bits and a 12-bit
            // length of its descriptor loop.
            bitReader.skipBits(48);
            int controlCode = bitReader.readBits(8);
            bitReader.skipBits(4);
            int loopLength = bitReader.readBits(12);
            int loopEnd = bitReader.getBytePosition() + loopLength;
            // Reset for each entry, so a URL part never carries over from a previous entry.
            String urlBase = null;
            String urlExtension = null;
            while (bitReader.getBytePosition() < loopEnd) {
                int descriptorTag = bitReader.readBits(8);
                int descriptorLength = bitReader.readBits(8);
                int descriptorEnd = bitReader.getBytePosition() + descriptorLength;
                // Only protocol 3 is read. Several URL entries may appear and the last one wins;
                // each is followed by extension entries that are skipped using their length bytes.
                if (descriptorTag == 2) {
                    int protocolId = bitReader.readBits(16);
                    bitReader.skipBits(8);
                    if (protocolId == 3) {
                        while (bitReader.getBytePosition() < descriptorEnd) {
                            int urlLength = bitReader.readBits(8);
                            Charset charset = Charsets.US_ASCII;
                            byte[] urlBytes = new byte[urlLength];
                            bitReader.readBytes(urlLength, urlBytes);
                            urlBase = new String(urlBytes, charset);
                            int extensionCount = bitReader.readBits(8);
                            for (int index = 0; index < extensionCount; index = 1 + index) {
                                bitReader.skipBytes(bitReader.readBits(8));
                            }
                        }
                    }
                } else if (descriptorTag == 21) {
                    Charset charset2 = Charsets.US_ASCII;
                    byte[] extensionBytes = new byte[descriptorLength];
                    bitReader.readBytes(descriptorLength, extensionBytes);
                    urlExtension = new String(extensionBytes, charset2);
                }
                // Jumping to descriptorEnd keeps the loop aligned whether a descriptor was fully
                // read, partly read or of an unhandled tag.
                bitReader.setPosition(descriptorEnd * 8);
            }
            bitReader.setPosition(loopEnd * 8);
            if (urlBase != null && urlExtension != null) {
                arrayList.add(new AppInfoTable(controlCode, urlBase.concat(urlExtension)));
            }
        }
        // An empty list yields a null result rather than an empty Metadata.
        if (!arrayList.isEmpty()) {
            metadata = new Metadata(arrayList);
        }
        return metadata;
    }
}
