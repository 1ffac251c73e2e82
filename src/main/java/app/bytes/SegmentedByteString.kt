/*
 * Presents bytes spread over several arrays as one ByteSequence, using directory to map a logical
 * index to a segment and an offset inside that segment's array. Each reading method walks the
 * segments in order and stops each step at the segment's end, so a range that crosses a boundary
 * is compared, hashed or emitted piece by piece. The parent is built on an empty array, so every
 * operation here goes through segments and directory. Text encodings and lowercasing first flatten
 * everything with toByteArrayCopy. For two segments of 3 and 4 bytes starting at array offsets 2
 * and 0, directory is [3, 7, 2, 0].
 */
package app.bytes

import app.segmenting.SegmentLookup
import app.base.ByteArrayOps
import java.security.MessageDigest
import kotlin.math.min
import util.ArrayCopy

// directory holds the cumulative end offset of every segment, followed by each segment's start offset in its array
class SegmentedByteString(
    @Transient val segments: Array<ByteArray>,
    @Transient val directory: IntArray
) : ByteSequence(ByteSequence.EMPTY.data) {
    
    /**
     * The inherited data array is empty, so the bytes are first flattened into one array and the
     * work is delegated to it.
     */
    override fun base64(): String {
        return ByteSequence(this.toByteArrayCopy()).base64()
    }
    
    override fun digest(algorithm: String): ByteSequence {
        // Each segment's used slice is fed to the digest in order, and its length is this
        // segment's end offset minus the previous one; getInstance throws NoSuchAlgorithmException
        // for an unknown name.
        val digest = MessageDigest.getInstance(algorithm)
        var offset = 0
        val segmentCount = segments.size
        for (i in 0 until segmentCount) {
            var i2 = this.directory[segmentCount + i]
            val i3 = this.directory[i]
            digest.update(this.segments[i], i2, i3 - offset)
            offset = i3
        }
        return ByteSequence(digest.digest())
    }
    
    override fun size(): Int {
        // The last cumulative end offset is the total length; with directory [3, 7, 2, 0] this
        // gives 7.
        return this.directory[this.segments.size - 1]
    }
    
    override fun hex(): String {
        return ByteSequence(this.toByteArrayCopy()).hex()
    }
    
    override fun toByteArray(): ByteArray {
        return this.toByteArrayCopy()
    }
    
    override fun equals(obj: Any?): Boolean {
        if (obj === this) {
            return true
        }
        // Returns true only for a ByteSequence of the same size whose bytes all match;
        // prefixMatches walks the bytes.
        return if (obj !is ByteSequence || obj.size() != size() || !this.prefixMatches(obj, size())) {
            false
        } else {
            true
        }
    }
    
    override fun getByte(index: Int): Byte {
        // Throws for an index outside 0 until size before any segment lookup.
        ByteArrayOps.checkOffsetAndCount(this.directory[this.segments.size - 1].toLong(), index.toLong(), 1L)
        val binarySearch = SegmentLookup.segmentIndex(this, index)
        // With directory [3, 7, 2, 0], index 5 falls in segment 1, whose logical start is 3 and
        // array start is 0, so the byte read is segments[1][2].
        val offsetInSegment = if (binarySearch == 0) 0 else this.directory[binarySearch - 1]
        val offsetInArray = this.directory[this.segments.size + binarySearch]
        return this.segments[binarySearch][(index - offsetInSegment) + offsetInArray]
    }
    
    override fun rangeEquals(
        offset: Int,
        otherOffset: Int,
        byteCount: Int,
        other: ByteArray
    ): Boolean {
        var currentOffset = offset
        var currentOtherOffset = otherOffset
        // Both ranges must fit, offset in 0..size-byteCount and otherOffset in
        // 0..other.size-byteCount; otherwise this returns false without reading any bytes.
        if (currentOffset >= 0 && currentOffset <= size() - byteCount) {
            if (currentOtherOffset < 0 || currentOtherOffset > other.size - byteCount) {
                return false
            }
            val end = currentOffset + byteCount
            var sIdx = SegmentLookup.segmentIndex(this, currentOffset)
            var currentLength = currentOffset
            var currentOther = currentOtherOffset
            while (currentLength < end) {
                val l = if (sIdx == 0) 0 else this.directory[sIdx - 1]
                val m = this.directory[sIdx] - l
                val n = this.directory[this.segments.size + sIdx]
                // count stops at the end of the range or the end of this segment, whichever comes
                // first; for offset 2 and byteCount 4 with ends [3, 7], the loop compares 1 byte
                // and then 3.
                val count = min(end, l + m) - currentLength
                if (!ByteArrayOps.arrayRangeEquals(this.segments[sIdx], (currentLength - l) + n, other, currentOther, count)) {
                    return false
                }
                currentOther += count
                currentLength += count
                sIdx++
            }
            return true
        }
        return false
    }
    
    override fun prefixMatches(other: ByteSequence, byteCount: Int): Boolean {
        if (size() - byteCount < 0) {
            return false
        }
        var sIdx = SegmentLookup.segmentIndex(this, 0)
        var srcPos = 0
        var currentLength = 0
        while (currentLength < byteCount) {
            val startOfSegments = if (sIdx == 0) 0 else this.directory[sIdx - 1]
            val m = this.directory[sIdx] - startOfSegments
            val n = this.directory[this.segments.size + sIdx]
            val count = min(byteCount, startOfSegments + m) - currentLength
            // The other sequence compares its bytes from srcPos against this segment's slice, so
            // the two sides advance together by count.
            if (!other.rangeEquals(srcPos, (currentLength - startOfSegments) + n, count, this.segments[sIdx])) {
                return false
            }
            srcPos += count
            currentLength += count
            sIdx++
        }
        return true
    }
    
    override fun hashCode(): Int {
        // A cached value of 0 counts as not yet computed, so content whose hash is 0 is hashed
        // again on every call.
        var h = this.cachedHashCode
        if (h != 0) {
            return h
        }
        // Starts at 1 and applies h = 31 * h + byte to every byte in order across all segments,
        // the same shape as Arrays.hashCode applied to the flattened bytes.
        var startOfSegments = 1
        var srcPos = 0
        val segmentCount = segments.size
        for (i in 0 until segmentCount) {
            var i2 = this.directory[segmentCount + i]
            val i3 = this.directory[i]
            val bArr = this.segments[i]
            val i4 = (i3 - srcPos) + i2
            while (i2 < i4) {
                startOfSegments = bArr[i2] + startOfSegments * 31
                i2++
            }
            srcPos = i3
        }
        this.cachedHashCode = startOfSegments
        return startOfSegments
    }
    
    override fun toAsciiLowercase(): ByteSequence {
        return ByteSequence(this.toByteArrayCopy()).toAsciiLowercase()
    }
    
    override fun writeTo(buffer: Buffer, byteCount: Int) {
        var sIdx = SegmentLookup.segmentIndex(this, 0)
        var currentLength = 0
        while (currentLength < byteCount) {
            val startOfSegments = if (sIdx == 0) 0 else this.directory[sIdx - 1]
            val m = this.directory[sIdx] - startOfSegments
            val n = this.directory[this.segments.size + sIdx]
            val count = min(byteCount, startOfSegments + m) - currentLength
            val segOffset = (currentLength - startOfSegments) + n
            
            // Each piece becomes a Segment over the same array, bounded by segOffset and segOffset
            // + count, with the flag argument set to true.
            val segment = Segment(this.segments[sIdx], segOffset, segOffset + count, true)
            
            val head = buffer.head
            // An empty buffer gets a one-node circular list; otherwise the piece is pushed onto
            // head.prev, the last node, which keeps the pieces in order.
            if (head == null) {
                segment.prev = segment
                segment.next = segment
                buffer.head = segment
            } else {
                head.prev!!.push(segment)
            }
            
            currentLength += count
            sIdx++
        }
        // The buffer size grows by the requested count once, after all pieces are linked.
        buffer.size += byteCount.toLong()
    }
    
    override fun toString(): String {
        return ByteSequence(this.toByteArrayCopy()).toString()
    }
    
    /**
     * Builds a new array of size() bytes from each segment's used slice; every method above that
     * makes a copy depends on this one.
     */
    fun toByteArrayCopy(): ByteArray {
        val bArr = ByteArray(this.size())
        var startOfSegments = 0
        var srcPos = 0
        val segmentCount = segments.size
        for (i in 0 until segmentCount) {
            val i2 = this.directory[segmentCount + i]
            val i3 = this.directory[i]
            val length = i3 - startOfSegments
            ArrayCopy.copyRange(this.segments[i], srcPos, bArr, i2, i2 + length)
            srcPos += length
            startOfSegments = i3
        }
        return bArr
    }
}
