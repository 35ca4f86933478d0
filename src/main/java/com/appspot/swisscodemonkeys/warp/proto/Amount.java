package com.appspot.swisscodemonkeys.warp.proto;

import com.google.a.ab;
import com.google.a.f;
import com.google.a.i;
import com.google.a.j;
import com.google.a.l;
import com.google.a.o;
import com.google.a.p;
import com.google.a.t;
import com.google.a.z;

import java.io.IOException;

/**
 * Message with a single optional float; bit 1 of bits records whether value was set.
 */
public final class Amount extends o implements DeformOrBuilder {
    public static ab<Amount> PARSER = new AmountParser();
    private static final Amount defaultInstance = new Amount();
    int bits;
    final f unknownFields;
    float value;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Amount() {
        this.value = 0.0F;

        this.unknownFields = f.b;
    }

    /**
     * Reads tags until tag 0 or an unhandled end; tag 13 is field 1 with the 32-bit fixed wire
     * type.
     */
    private Amount(j input) {
        this.value = 0.0F;

        i unknownFieldsBuilder = f.g();
        // Unrecognised fields are copied into unknownFieldsBuilder through this 4096-byte buffered
        // output.
        l output = l.a(unknownFieldsBuilder, 4096);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 13:
                        this.bits |= 1;
                        this.value = Float.intBitsToFloat(input.g());
                        break;
                    default:
                        if (!input.a(tag, output)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            // Parse errors carry the partly read message; other I/O errors are wrapped into one.
            if (e instanceof t) {
                ((t) e).a = this;
                throw sneakyThrow(e);
            }
            if (e instanceof IOException) {
                t wrapped = new t(e.getMessage());
                wrapped.a = this;
                throw sneakyThrow(wrapped);
            }
            throw sneakyThrow(e);
        } finally {
            // Flushing the buffered output always runs, and unknownFields is assigned even if the
            // flush fails, so the final field is always set.
            try {
                output.a();
            } catch (Exception flushError) {
                if (!(flushError instanceof IOException)) {
                    throw sneakyThrow(flushError);
                }
            } finally {
                this.unknownFields = unknownFieldsBuilder.a();
            }
        }
    }

    Amount(j input, byte unused) {
        this(input);
    }

    private Amount(p builder) {
        super((byte) 0);
        this.unknownFields = builder.j_2;
    }

    Amount(p builder, byte unused) {
        this(builder);
    }

    public static Amount getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Has no required fields, so this is always true; the byte memoizes it, where -1 means not yet
     * computed.
     */
    @Override
    public final boolean b() {
        boolean result = true;
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != 1) {
            if (isInitialized == 0) {
                result = false;
            } else {
                this.memoizedIsInitialized = 1;
            }
        }
        return result;
    }

    @Override
    public final void a(l output)
            throws IOException {
        // Computes and caches the size before writing.
        c();
        if ((this.bits & 1) == 1) {
            output.a(1, this.value);
        }
        output.c(this.unknownFields);
    }

    @Override
    public final int c() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bits & 0x1) == 1) {
            // Tag size plus 4 bytes for the fixed32 float.
            size += l.c(1) + 4;
        }
        size += this.unknownFields.a();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() {
        return super.writeReplace();
    }

    public static AmountBuilder newBuilder() {
        return AmountBuilder.create();
    }

    @Override
    public final z e() {
        return newBuilder().MergeWith(this);
    }

    public static AmountBuilder toBuilder(Amount prototype) {
        return newBuilder().MergeWith(prototype);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
