/*
 * Reads and writes a protobuf lite message with two repeated message fields, events of EventItem
 * in field 1 and items of RequestItem in field 2, plus an optional bool forceRefresh in field 3.
 * During parsing, repeated entries are collected into local lists and then published as
 * unmodifiable lists, while bit 0x01 of bitField0_ records only whether forceRefresh was present.
 * PARSER uses the stream constructor, and RequestBuilder.buildPartial uses the builder constructor
 * and then assigns the lists, flag and bit itself. The size is computed once and memoized before
 * each write, and unknown fields are kept as raw bytes and emitted last.
 */
package scm.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A request to the ad server: events (1), items (2) and whether to refresh (3).
 */
public final class Request extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  // Use Request.newBuilder() to construct.
  private Request(GeneratedMessageLite.Builder builder) {
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * Entry for RequestBuilder.buildPartial, which then fills events, items, forceRefresh and
   * bitField0_.
   */
  Request(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  private static final Request DEFAULT_INSTANCE = new Request();

  public static Request getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private Request() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  final ByteString unknownFields;

  private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      initFields();
      ByteString.Output unknownFieldsCodedOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsOutput =
          CodedOutputStream.newInstance(unknownFieldsCodedOutput, 4096);
      // Entries gather here and are wrapped into the fields only in the finally block, so the
      // fields never see a half-filled mutable list.
      List<EventItem> eventsRead = new ArrayList<EventItem>();
      List<RequestItem> itemsRead = new ArrayList<RequestItem>();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 10 is field 1 with the length-delimited wire type; each occurrence appends one
            // EventItem, so repeated entries keep their order.
            case 10: {
              eventsRead.add(input.readMessage(EventItem.PARSER, extensionRegistry));
              break;
            }
            // Tag 18 is field 2, length-delimited; each occurrence appends one RequestItem.
            case 18: {
              itemsRead.add(input.readMessage(RequestItem.PARSER, extensionRegistry));
              break;
            }
            // Tag 24 is field 3 as a varint; any non-zero value reads as true.
            case 24: {
              bitField0_ |= 0x00000001;
              forceRefresh = input.readRawVarint64() != 0;
              break;
            }
            default: {
              if (!input.skipField(tag, unknownFieldsOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Lets RequestBuilder merge the events, items and flag that were read before the failure.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException wrapped =
            new InvalidProtocolBufferException(e.getMessage());
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        // Runs on success and on failure, so even an unfinished message has non-null, unmodifiable
        // lists; a field with no entries gets an empty list.
        events = Collections.unmodifiableList(eventsRead);
        items = Collections.unmodifiableList(itemsRead);
        try {
          unknownFieldsOutput.flush();
        } catch (IOException e) {
        } finally {
          this.unknownFields = unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public static Parser<Request> PARSER = new AbstractParser<Request>() {
    @java.lang.Override
    public Request parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      return new Request(input, extensionRegistry);
    }
  };

  public int bitField0_;
  public List<EventItem> events;
  public List<RequestItem> items;
  public boolean forceRefresh;

  /**
   * Defaults for an unset message are empty lists and false, and writeTo and getSerializedSize
   * write nothing for them.
   */
  private void initFields() {
    events = Collections.emptyList();
    items = Collections.emptyList();
    forceRefresh = false;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills memoizedSerializedSize before writing, and through computeMessageSize also fills the
    // sizes of the nested messages.
    getSerializedSize();
    for (int i = 0; i < events.size(); i++) {
      output.writeMessage(1, events.get(i));
    }
    for (int i = 0; i < items.size(); i++) {
      output.writeMessage(2, items.get(i));
    }
    // The flag is written only when present, so an explicitly set false still goes on the wire
    // while an unset flag does not.
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBool(3, forceRefresh);
    }
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 marks an uncomputed size. For example, one event whose own size is 3 plus forceRefresh set
   * give 1 + 1 + 3 = 5 for field 1 (tag, length, body) and 2 for field 3, so 7 plus any unknown
   * bytes.
   */
  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < events.size(); i++) {
      size += CodedOutputStream.computeMessageSize(1, events.get(i));
    }
    for (int i = 0; i < items.size(); i++) {
      size += CodedOutputStream.computeMessageSize(2, items.get(i));
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeBoolSize(3, forceRefresh);
    }
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @java.lang.Override
  public final RequestBuilder toBuilder() {
    return newBuilder(this);
  }

  @java.lang.Override
  public final RequestBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final Request getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<Request> getParserForType() {
    return PARSER;
  }

  public static RequestBuilder newBuilder() {
    return new RequestBuilder();
  }

  public static RequestBuilder newBuilder(Request prototype) {
    // When the new builder's lists are empty, mergeFrom takes the prototype's lists as they are,
    // so no entries are copied here.
    return newBuilder().mergeFrom(prototype);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
