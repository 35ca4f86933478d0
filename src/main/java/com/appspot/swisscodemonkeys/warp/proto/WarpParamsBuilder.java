package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for WarpParams. Bit 0x1 of bitField0_ marks values_ as a private mutable copy; bits 0x2,
 * 0x4, 0x8 and 0x10 mark translateX, translateY, scale and rotation as set.
 */
public final class WarpParamsBuilder
        extends GeneratedMessageLite.Builder<WarpParams, WarpParamsBuilder>
        implements WarpParamsOrBuilder {
    private int bitField0_;
    private float scale_;
    public List<Float> values_ = Collections.emptyList();
    private float translateX_;
    private float translateY_;
    private float rotation_;

    @Override
    public final WarpParamsBuilder mergeFrom(WarpParams other) {
        if (other == WarpParams.getDefaultInstance()) {
            return this;
        }
        // An empty incoming list leaves our values untouched; when ours is empty the other list is
        // shared rather than copied, and the mutable bit is cleared so a later add copies it
        // first.
        if (!other.values_.isEmpty()) {
            if (this.values_.isEmpty()) {
                this.values_ = other.values_;
                this.bitField0_ &= -2;
            } else {
                ensureValuesIsMutable();
                this.values_.addAll(other.values_);
            }
        }
        // The built message uses bits one lower than the builder: 0x1 there is translateX, which is
        // 0x2 here.
        if ((other.bitField0_ & 0x1) == 1) {
            setTranslateX(other.translateX_);
        }
        if ((other.bitField0_ & 0x2) == 2) {
            setTranslateY(other.translateY_);
        }
        if ((other.bitField0_ & 0x4) == 4) {
            setScale(other.scale_);
        }
        if ((other.bitField0_ & 0x8) == 8) {
            setRotation(other.rotation_);
        }
        // Unknown fields from the other message are kept, merged after the known ones.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final WarpParamsBuilder mergeFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * On a parse error the partly read message is still merged in the finally block before the
     * error is rethrown, so the builder keeps whatever was read.
     */
    private WarpParamsBuilder mergeFromStream(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
        WarpParams parsed = null;
        try {
            parsed = WarpParams.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (Throwable e) {
            if (e instanceof InvalidProtocolBufferException) {
                parsed = (WarpParams) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
            }
            throw sneakyThrow(e);
        } finally {
            if (parsed != null) {
                mergeFrom(parsed);
            }
        }

        return this;
    }

    static WarpParamsBuilder create() {
        return new WarpParamsBuilder();
    }

    /**
     * Copies by building and merging back, so the copy shares the values list until either side
     * adds to it.
     */
    private WarpParamsBuilder copyBuilder() {
        return new WarpParamsBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final WarpParamsBuilder clone() {
        return copyBuilder();
    }

    @Override
    public final WarpParams getDefaultInstanceForType() {
        return WarpParams.getDefaultInstance();
    }

    @Override
    public final WarpParams build() {
        return buildChecked();
    }

    /**
     * Throws UninitializedMessageException when the result reports itself not initialized.
     */
    public final WarpParams buildChecked() {
        WarpParams result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    /**
     * Freezes values_ into an unmodifiable list and hands the same list to the result; clearing
     * the mutable bit makes the next add copy it instead of changing the built message.
     */
    @Override
    public final WarpParams buildPartial() {
        WarpParams result = new WarpParams(this, (byte) 0);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            this.values_ = Collections.unmodifiableList(this.values_);
            this.bitField0_ &= -2;
        }
        result.values_ = this.values_;
        // Shifts each set bit down by one: builder 0x2, 0x4, 0x8, 0x10 become message 0x1, 0x2,
        // 0x4, 0x8.
        if ((from_bitField0_ & 0x2) == 2) {
            to_bitField0_ = 0x0 | 0x1;
        }
        result.translateX_ = this.translateX_;
        if ((from_bitField0_ & 0x4) == 4) {
            to_bitField0_ |= 0x2;
        }
        result.translateY_ = this.translateY_;
        if ((from_bitField0_ & 0x8) == 8) {
            to_bitField0_ |= 0x4;
        }
        result.scale_ = this.scale_;
        if ((from_bitField0_ & 0x10) == 16) {
            to_bitField0_ |= 0x8;
        }
        result.rotation_ = this.rotation_;
        result.bitField0_ = to_bitField0_;
        return result;
    }

    public final WarpParamsBuilder setTranslateX(float value) {
        this.bitField0_ |= 0x2;
        this.translateX_ = value;
        return this;
    }

    public final WarpParamsBuilder setTranslateY(float value) {
        this.bitField0_ |= 0x4;
        this.translateY_ = value;
        return this;
    }

    public final WarpParamsBuilder setScale(float value) {
        this.bitField0_ |= 0x8;
        this.scale_ = value;
        return this;
    }

    public final WarpParamsBuilder setRotation(float value) {
        this.bitField0_ |= 0x10;
        this.rotation_ = value;
        return this;
    }

    /**
     * Copies the list once and marks it owned, so a list shared with a built message is never
     * changed.
     */
    public final void ensureValuesIsMutable() {
        if ((this.bitField0_ & 0x1) != 1) {
            this.values_ = new ArrayList(this.values_);
            this.bitField0_ |= 0x1;
        }
    }

    WarpParamsBuilder() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
