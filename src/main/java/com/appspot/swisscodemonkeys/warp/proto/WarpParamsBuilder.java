package com.appspot.swisscodemonkeys.warp.proto;

import com.google.a.ah;
import com.google.a.b;
import com.google.a.j;
import com.google.a.n;
import com.google.a.p;
import com.google.a.t;
import com.google.a.y;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for WarpParams. Bit 0x1 of bitField0_ marks points_ as a private mutable copy; bits 0x2,
 * 0x4, 0x8 and 0x10 mark startX, startY, endX and strength as set.
 */
public final class WarpParamsBuilder extends p implements WarpParamsOrBuilder {
    private int bitField0_;
    private float endX_;
    public List<Float> points_ = Collections.emptyList();
    private float startX_;
    private float startY_;
    private float strength_;

    public final WarpParamsBuilder mergeWith(WarpParams other) {
        if (other == WarpParams.getDefaultInstance()) {
            return this;
        }
        // An empty incoming list leaves our points untouched; when ours is empty the other list is
        // shared rather than copied, and the mutable bit is cleared so a later add copies it
        // first.
        if (!other.points_.isEmpty()) {
            if (this.points_.isEmpty()) {
                this.points_ = other.points_;
                this.bitField0_ &= -2;
            } else {
                ensurePointsIsMutable();
                this.points_.addAll(other.points_);
            }
        }
        // The built message uses bits one lower than the builder: 0x1 there is startX, which is
        // 0x2 here.
        if ((other.bitField0_ & 0x1) == 1) {
            setStartX(other.startX_);
        }
        if ((other.bitField0_ & 0x2) == 2) {
            setStartY(other.startY_);
        }
        if ((other.bitField0_ & 0x4) == 4) {
            setEndX(other.endX_);
        }
        if ((other.bitField0_ & 0x8) == 8) {
            setStrength(other.strength_);
        }
        // Unknown fields from the other message are kept, merged after the known ones.
        this.j_2 = this.j_2.a(other.unknownFields);
        return this;
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final b a(j input, n extensionRegistry) {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * On a parse error the partly read message is still merged in the finally block before the
     * error is rethrown, so the builder keeps whatever was read.
     */
    private WarpParamsBuilder mergeFromStream(j input, n extensionRegistry) {
        WarpParams parsed = null;
        try {
            parsed = WarpParams.PARSER.a(input, extensionRegistry);
        } catch (Throwable e) {
            if (e instanceof t) {
                parsed = (WarpParams) ((t) e).a;
            }
            throw sneakyThrow(e);
        } finally {
            if (parsed != null) {
                mergeWith(parsed);
            }
        }

        return this;
    }

    static WarpParamsBuilder create() {
        return new WarpParamsBuilder();
    }

    /**
     * Copies by building and merging back, so the copy shares the points list until either side
     * adds to it.
     */
    private WarpParamsBuilder copyBuilder() {
        return new WarpParamsBuilder().mergeWith(buildUnchecked());
    }

    @Override
    public final p c() {
        return copyBuilder();
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final b d() {
        return copyBuilder();
    }

    @Override
    public final y e() {
        return buildUnchecked();
    }

    @Override
    public final y f() {
        return buildChecked();
    }

    /**
     * Throws ah when the result reports itself not initialized.
     */
    public final WarpParams buildChecked() {
        WarpParams result = buildUnchecked();
        if (!result.b()) {
            throw new ah();
        }
        return result;
    }

    /**
     * Freezes points_ into an unmodifiable list and hands the same list to the result; clearing
     * the mutable bit makes the next add copy it instead of changing the built message.
     */
    public final WarpParams buildUnchecked() {
        WarpParams result = new WarpParams(this, (byte) 0);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((this.bitField0_ & 0x1) == 1) {
            this.points_ = Collections.unmodifiableList(this.points_);
            this.bitField0_ &= -2;
        }
        result.points_ = this.points_;
        // Shifts each set bit down by one: builder 0x2, 0x4, 0x8, 0x10 become message 0x1, 0x2,
        // 0x4, 0x8.
        if ((from_bitField0_ & 0x2) == 2) {
            to_bitField0_ = 0x0 | 0x1;
        }
        result.startX_ = this.startX_;
        if ((from_bitField0_ & 0x4) == 4) {
            to_bitField0_ |= 0x2;
        }
        result.startY_ = this.startY_;
        if ((from_bitField0_ & 0x8) == 8) {
            to_bitField0_ |= 0x4;
        }
        result.endX_ = this.endX_;
        if ((from_bitField0_ & 0x10) == 16) {
            to_bitField0_ |= 0x8;
        }
        result.strength_ = this.strength_;
        result.bitField0_ = to_bitField0_;
        return result;
    }

    public final WarpParamsBuilder setStartX(float value) {
        this.bitField0_ |= 0x2;
        this.startX_ = value;
        return this;
    }

    public final WarpParamsBuilder setStartY(float value) {
        this.bitField0_ |= 0x4;
        this.startY_ = value;
        return this;
    }

    public final WarpParamsBuilder setEndX(float value) {
        this.bitField0_ |= 0x8;
        this.endX_ = value;
        return this;
    }

    public final WarpParamsBuilder setStrength(float value) {
        this.bitField0_ |= 0x10;
        this.strength_ = value;
        return this;
    }

    /**
     * Copies the list once and marks it owned, so a list shared with a built message is never
     * changed.
     */
    public final void ensurePointsIsMutable() {
        if ((this.bitField0_ & 0x1) != 1) {
            this.points_ = new ArrayList(this.points_);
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
