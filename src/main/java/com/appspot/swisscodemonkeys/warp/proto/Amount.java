/*
 * Protobuf-lite message holding one optional float, field 1, whose presence is bit 1 of bits.
 * AmountParser creates instances through the stream constructor and AmountBuilder through the
 * builder constructor, after which buildPartial sets value and bits. Fields it does not recognise
 * are kept as raw bytes and written back after the known field, and the serialized size is
 * computed once and cached.
 */
package com.appspot.swisscodemonkeys.warp.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

public final class Amount extends GeneratedMessageLite implements DeformOrBuilder {
    public static Parser<Amount> PARSER = new AmountParser();
    /**
     * Shared default: value 0 with no presence bit; AmountBuilder.mergeFrom skips it by identity.
     */
    private static final Amount defaultInstance = new Amount();
    int bits;
    final ByteString unknownFields;
    float value;
    /**
     * -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Amount() {
        this.value = 0.0F;

        this.unknownFields = ByteString.EMPTY;
    }

    private Amount(CodedInputStream input) {
        this.value = 0.0F;

        ByteString.Output unknownFieldsBuilder = ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFieldsBuilder, 4096);
        try {
            boolean done = false;
            // Reading ends at tag 0, the end of input, or when skipField returns false, as it does
            // for an end-group tag.
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 13 is field 1 with the 32-bit fixed wire type: four little-endian bytes
                    // reinterpreted as a float, matching writeFloat(1, ...) in writeTo.
                    case 13:
                        this.bits |= 1;
                        this.value = Float.intBitsToFloat(input.readRawLittleEndian32());
                        break;
                    default:
                        // Unrecognised fields are copied into output so that they survive a round
                        // trip.
                        if (!input.skipField(tag, output)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            // Parse errors carry the partly read message; other I/O errors are wrapped into one.
            if (e instanceof InvalidProtocolBufferException) {
                ((InvalidProtocolBufferException) e).setUnfinishedMessage(this);
                throw sneakyThrow(e);
            }
            if (e instanceof IOException) {
                InvalidProtocolBufferException wrapped =
                        new InvalidProtocolBufferException(e.getMessage());
                wrapped.setUnfinishedMessage(this);
                throw sneakyThrow(wrapped);
            }
            throw sneakyThrow(e);
        } finally {
            try {
                // Runs even when parsing failed, so the partial message attached to the exception
                // still carries the unknown fields read so far; an IOException from the flush is
                // dropped.
                output.flush();
            } catch (Exception flushError) {
                if (!(flushError instanceof IOException)) {
                    throw sneakyThrow(flushError);
                }
            } finally {
                this.unknownFields = unknownFieldsBuilder.toByteString();
            }
        }
    }

    /**
     * The unused byte gives AmountParser a package-visible route to the private stream
     * constructor.
     */
    Amount(CodedInputStream input, byte unused) {
        this(input);
    }

    private Amount(GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    Amount(GeneratedMessageLite.Builder builder, byte unused) {
        this(builder);
    }

    public static Amount getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields this returns true and stores 1 in the memo.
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
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Called first so the cached size is filled before writing.
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            output.writeFloat(1, this.value);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bits & 0x1) == 1) {
            // A present value costs one tag byte plus four data bytes, so an Amount with only its
            // value set serializes to 5 bytes.
            size += CodedOutputStream.computeTagSize(1) + 4;
        }
        size += this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static AmountBuilder newBuilder() {
        return AmountBuilder.create();
    }

    @Override
    public final AmountBuilder toBuilder() {
        return newBuilder().mergeFrom(this);
    }

    @Override
    public final AmountBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public final Amount getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Parser<Amount> getParserForType() {
        return PARSER;
    }

    public static AmountBuilder toBuilder(Amount prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
