/*
 * Immutable value holding a capacity with min and max bounds that default to 0 and
 * Integer.MAX_VALUE. The serialization constructor receives a bit mask of which fields were
 * present and falls back to those defaults for absent optional fields. equals, hashCode and
 * toString all cover the same three fields.
 */
package app.model;

import l8.d0_2;
import app.text.StringFormatter;

@h8.e_2
public final class PreCreationModel {
    public static final PreCreationModelCompanion Companion = new PreCreationModelCompanion();
    public final int capacity;
    public final int min;
    public final int max;

    public PreCreationModel(int capacity) {
        this.capacity = capacity;
        this.min = 0;
        this.max = Integer.MAX_VALUE;
    }

    // Constructor for serialization
    public PreCreationModel(int seen, int capacity, int min, int max) {
        // Bit 0x1 marks capacity, which is required. Without it, d0_2.g is given the mask and
        // descriptor, and construction stops with a throw.
        if ((seen & 0x1) == 0) {
            d0_2.g(seen, 0x1, PreCreationModelSerializer.descriptor);
            throw null;
        }
        this.capacity = capacity;
        // Bits 0x2 and 0x4 mark min and max. For example, seen = 0b101 takes capacity and max from
        // the arguments and sets min to 0.
        if ((seen & 0x2) == 0) {
            this.min = 0;
        } else {
            this.min = min;
        }
        if ((seen & 0x4) == 0) {
            this.max = Integer.MAX_VALUE;
        } else {
            this.max = max;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PreCreationModel)) return false;
        PreCreationModel other = (PreCreationModel) obj;
        if (this.capacity != other.capacity) return false;
        if (this.min != other.min) return false;
        return this.max == other.max;
    }

    @Override
    public final int hashCode() {
        // The hash starts from capacity times 31, folds in min through
        // StringFormatter.combineHash, then adds max, so equal models hash alike.
        int result = Integer.hashCode(this.capacity) * 31;
        result = StringFormatter.combineHash(this.min, result, 31);
        return Integer.hashCode(this.max) + result;
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndClose(new StringBuilder("PreCreationModel(capacity=").append(this.capacity)
                .append(", min=").append(this.min).append(", max="), this.max, ')');
    }
}
