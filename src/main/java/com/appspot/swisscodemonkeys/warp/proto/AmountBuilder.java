package com.appspot.swisscodemonkeys.warp.proto;

import com.google.a.ah;
import com.google.a.b;
import com.google.a.j;
import com.google.a.n;
import com.google.a.p;
import com.google.a.t;
import com.google.a.y;

/**
 * Builder for Amount; bit 1 of bits marks value as set.
 */
public final class AmountBuilder extends p implements DeformOrBuilder {
    private int bits;
    private float value;

    AmountBuilder() {
    }

    /**
     * A partly parsed message carried by the error is merged before rethrowing, so fields read
     * before the failure are kept.
     */
    private AmountBuilder mergeFromStream(j input, n extensionRegistry) {
        Amount parsed = null;
        try {
            parsed = Amount.PARSER.a(input, extensionRegistry);
        } catch (Throwable e) {
            if (e instanceof t) {
                parsed = (Amount) ((t) e).a;
            }
            throw sneakyThrow(e);
        } finally {
            if (parsed != null) {
                this.MergeWith(parsed);
            }
        }
        return this;
    }

    static AmountBuilder create() {
        return new AmountBuilder();
    }

    private AmountBuilder copyBuilder() {
        return new AmountBuilder().MergeWith(buildUnchecked());
    }

    /**
     * Copies value only when the other message has it set; the default instance is skipped as a
     * no-op.
     */
    public final AmountBuilder MergeWith(Amount other) {
        if (other == Amount.getDefaultInstance()) {
            return this;
        }
        if ((other.bits & 0x1) == 1) {
            this.bits |= 1;
            this.value = other.value;
        }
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
        Amount result = buildUnchecked();
        if (!result.b()) {
            throw new ah();
        }
        return result;
    }

    /**
     * Copies value always, but marks it set only when bit 1 was set here.
     */
    public final Amount buildUnchecked() {
        Amount result = new Amount(this, (byte) 0);
        int from_bit = this.bits;
        int to_bit = 0;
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
