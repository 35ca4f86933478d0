/*
 * Mutable builder for Amount that tracks the value and its presence bit, merges from other
 * messages or from a stream, and copies both into a new Amount in buildPartial.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class AmountBuilder extends GeneratedMessageLite.Builder<Amount, AmountBuilder>
        implements DeformOrBuilder {
    private int bits;
    private float value;

    AmountBuilder() {
    }

    private AmountBuilder mergeFromStream(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        Amount parsed = null;
        try {
            parsed = Amount.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (Throwable e) {
            if (e instanceof InvalidProtocolBufferException) {
                parsed = (Amount) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
            }
            // The finally block runs before this exception leaves, so a partly parsed message is
            // merged into the builder first.
            throw sneakyThrow(e);
        } finally {
            if (parsed != null) {
                this.mergeFrom(parsed);
            }
        }
        return this;
    }

    static AmountBuilder create() {
        return new AmountBuilder();
    }

    private AmountBuilder copyBuilder() {
        return new AmountBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final AmountBuilder mergeFrom(Amount other) {
        // The default instance carries nothing to merge; the identity check skips the work.
        if (other == Amount.getDefaultInstance()) {
            return this;
        }
        // The value is copied only when set in other, so an unset field never overwrites a value
        // already set here.
        if ((other.bits & 0x1) == 1) {
            this.bits |= 1;
            this.value = other.value;
        }
        // Unknown bytes are appended, so merging twice keeps both copies.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final AmountBuilder mergeFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    @Override
    public final AmountBuilder clone() {
        return copyBuilder();
    }

    @Override
    public final Amount getDefaultInstanceForType() {
        return Amount.getDefaultInstance();
    }

    @Override
    public final Amount build() {
        Amount result = buildPartial();
        // Amount.isInitialized always returns true, so this check does not throw.
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public final Amount buildPartial() {
        Amount result = new Amount(this, (byte) 0);
        int from_bit = this.bits;
        int to_bit = 0;
        // The builder and the message use the same bit for the value, so presence carries over
        // unchanged; the value itself is copied either way.
        if ((from_bit & 0x1) == 1) {
            to_bit |= 1;
        }
        result.value = this.value;
        result.bits = to_bit;
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
