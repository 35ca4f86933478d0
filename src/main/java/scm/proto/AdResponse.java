/*
 * Holds one decoded ad response as an immutable protobuf-lite message and converts it to and from
 * the wire format. Parsing runs through PARSER into the stream constructor. That constructor fills
 * the lists and scalar fields tag by tag and sets presence bits in bitField0_. AdResponseBuilder
 * creates instances through the package-level constructor and then assigns the public fields
 * directly. writeTo and getSerializedSize walk the same fields in field-number order: singular
 * fields go out only when their presence bit is set, and every list element is written. The String
 * fields are held as either a String or a ByteString, and the getters switch between the two
 * lazily.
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
 * The ad server's answer: the ads (1) with their click ids, packages, referrers, images,
 * titles, descriptions and percentages by index, the tracking URL (2), whether clicks go to the
 * market (10) and an offer wall page (12).
 */
public final class AdResponse extends
    GeneratedMessageLite implements
    MessageLiteOrBuilder {
  // Use AdResponse.newBuilder() to construct.
  private AdResponse(GeneratedMessageLite.Builder builder) {
    // The base class constructor runs first; the unknown bytes gathered by the builder are taken
    // over, so writeTo still emits them after the known fields.
    super(builder);
    this.unknownFields = builder.getUnknownFields();
  }

  /**
   * AdResponseBuilder.buildPartial calls this and then assigns every field itself; the byte
   * argument only tells this overload apart from the private one.
   */
  AdResponse(GeneratedMessageLite.Builder builder, byte unused) {
    this(builder);
  }

  /**
   * A shared empty instance with the initFields defaults and no presence bits;
   * AdResponseBuilder.mergeFrom compares against it by identity to skip work.
   */
  private static final AdResponse DEFAULT_INSTANCE = new AdResponse();

  public static AdResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private AdResponse() {
    super();
    initFields();
    this.unknownFields = ByteString.EMPTY;
  }

  /**
   * Holds the bytes of fields this message does not know, in arrival order; writeTo appends them
   * after the known fields, so a parse-and-write round trip keeps them.
   */
  final ByteString unknownFields;

  /**
   * Reads tags until the stream ends (readTag gives 0) or an end-group tag makes skipField return
   * false. Each tag is the field number shifted left three bits plus the wire type. So field 2,
   * length-delimited (type 2), arrives as tag 18, and field 10 as a varint (type 0) arrives as tag
   * 80.
   */
  private AdResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
    try {
      initFields();
      ByteString.Output unknownFieldsCodedOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsOutput =
          CodedOutputStream.newInstance(unknownFieldsCodedOutput, 4096);
      // Repeated values collect in local lists and are frozen in the finally block, so the fields
      // only ever hold read-only lists.
      List<Ad> adsRead = new ArrayList<Ad>();
      List<String> clickIdRead = new ArrayList<String>();
      List<String> packageNameRead = new ArrayList<String>();
      List<String> referrerRead = new ArrayList<String>();
      List<String> imageUrlRead = new ArrayList<String>();
      List<String> titleRead = new ArrayList<String>();
      List<String> descriptionRead = new ArrayList<String>();
      List<Integer> percentRead = new ArrayList<Integer>();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            case 10: {
              adsRead.add(input.readMessage(Ad.PARSER, extensionRegistry));
              break;
            }
            case 18: {
              // A later field-2 tag replaces the earlier value; the raw bytes are kept and decoded
              // to a String only when getTrackingUrl is called.
              bitField0_ |= 0x00000001;
              trackingUrl = input.readBytes();
              break;
            }
            case 26: {
              clickIdRead.add(input.readBytes().toStringUtf8());
              break;
            }
            case 34: {
              packageNameRead.add(input.readBytes().toStringUtf8());
              break;
            }
            case 42: {
              referrerRead.add(input.readBytes().toStringUtf8());
              break;
            }
            case 50: {
              imageUrlRead.add(input.readBytes().toStringUtf8());
              break;
            }
            case 58: {
              titleRead.add(input.readBytes().toStringUtf8());
              break;
            }
            case 66: {
              descriptionRead.add(input.readBytes().toStringUtf8());
              break;
            }
            case 72: {
              // Only the unpacked form is read here, one varint per tag 72; any other tag carrying
              // field 9 falls to the default branch.
              percentRead.add(input.readRawVarint32());
              break;
            }
            case 80: {
              bitField0_ |= 0x00000002;
              // Any nonzero varint counts as true; a raw 2, for example, reads as true.
              clicksToMarket = input.readRawVarint64() != 0;
              break;
            }
            case 98: {
              bitField0_ |= 0x00000004;
              html = input.readBytes();
              break;
            }
            default: {
              // Unrecognised fields are copied into unknownFieldsOutput rather than dropped.
              if (!input.skipField(tag, unknownFieldsOutput)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The half-filled message travels with the exception, so a builder can still merge what
        // was read before the error.
        e.setUnfinishedMessage(this);
        throw e;
      } catch (IOException e) {
        InvalidProtocolBufferException wrapped =
            new InvalidProtocolBufferException(e.getMessage());
        wrapped.setUnfinishedMessage(this);
        throw wrapped;
      } finally {
        // Runs on success and on failure alike, so an unfinished message handed out with an
        // exception still has non-null, read-only lists.
        ads = Collections.unmodifiableList(adsRead);
        clickId = Collections.unmodifiableList(clickIdRead);
        packageName = Collections.unmodifiableList(packageNameRead);
        referrer = Collections.unmodifiableList(referrerRead);
        imageUrl = Collections.unmodifiableList(imageUrlRead);
        title = Collections.unmodifiableList(titleRead);
        description = Collections.unmodifiableList(descriptionRead);
        percent = Collections.unmodifiableList(percentRead);
        try {
          // Bytes still sitting in the 4096-byte buffer would be missing from toByteString without
          // this flush.
          unknownFieldsOutput.flush();
        } catch (IOException e) {
        } finally {
          this.unknownFields = unknownFieldsCodedOutput.toByteString();
        }
      }
    } catch (Throwable undeclared) {
      // Rethrows the checked InvalidProtocolBufferException unchanged, even though PARSER's
      // parsePartialFrom declares no throws clause.
      throw sneakyThrow(undeclared);
    }
  }

  public static Parser<AdResponse> PARSER = new AbstractParser<AdResponse>() {
    @java.lang.Override
    public AdResponse parsePartialFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      return new AdResponse(input, extensionRegistry);
    }
  };

  /**
   * Presence bits are 0x1 for trackingUrl, 0x2 for clicksToMarket and 0x4 for html; lists have no
   * bit and are written whenever non-empty.
   */
  public int bitField0_;
  public List<Ad> ads;
  /**
   * Holds a String or a ByteString; getTrackingUrl and getTrackingUrlBytes each store back the
   * form they produce.
   */
  public Object trackingUrl;
  public List<String> clickId;
  public List<String> packageName;
  public List<String> referrer;
  public List<String> imageUrl;
  public List<String> title;
  public List<String> description;
  public List<Integer> percent;
  public boolean clicksToMarket;
  public Object html;

  /**
   * These are the defaults every instance sees before parsing or building; Collections.emptyList
   * rejects additions, so the lists must be replaced, never added to.
   */
  private void initFields() {
    ads = Collections.emptyList();
    trackingUrl = "";
    clickId = Collections.emptyList();
    packageName = Collections.emptyList();
    referrer = Collections.emptyList();
    imageUrl = Collections.emptyList();
    title = Collections.emptyList();
    description = Collections.emptyList();
    percent = Collections.emptyList();
    clicksToMarket = false;
    html = "";
  }

  /**
   * html is the only field with a has-method here; the presence of trackingUrl and clicksToMarket
   * is visible only through bitField0_.
   */
  public final boolean hasHtml() {
    return (bitField0_ & 0x00000004) == 0x00000004;
  }

  public final int getAdCount() {
    return ads.size();
  }

  /**
   * Decodes the ByteString on every call until it proves to be valid UTF-8, and only then caches
   * the String; malformed bytes therefore stay in place and are written back exactly as read.
   */
  public final String getTrackingUrl() {
    Object ref = trackingUrl;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    if (bs.isValidUtf8()) {
      trackingUrl = s;
    }
    return s;
  }

  /**
   * The index getters throw IndexOutOfBoundsException past the list size; each list's length is
   * simply how many values of that field the wire held.
   */
  public final String getClickId(int index) {
    return clickId.get(index);
  }

  public final String getPackageName(int index) {
    return packageName.get(index);
  }

  public final String getReferrer(int index) {
    return referrer.get(index);
  }

  public final String getImageUrl(int index) {
    return imageUrl.get(index);
  }

  public final String getTitle(int index) {
    return title.get(index);
  }

  public final String getDescription(int index) {
    return description.get(index);
  }

  public final int getPercentCount() {
    return percent.size();
  }

  public final Integer getPercent(int index) {
    return percent.get(index);
  }

  /**
   * Encodes a String once and stores the ByteString back, so the size pass and the write pass
   * reuse the same bytes.
   */
  private ByteString getTrackingUrlBytes() {
    Object ref = trackingUrl;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      trackingUrl = b;
      return b;
    }
    return (ByteString) ref;
  }

  private ByteString getHtmlBytes() {
    Object ref = html;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8((String) ref);
      html = b;
      return b;
    }
    return (ByteString) ref;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  @java.lang.Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Computing the size first fills the memo and, on its first run, turns trackingUrl and html
    // into ByteStrings that the writes below reuse.
    getSerializedSize();
    // The write order matches the order in which getSerializedSize counts the fields, so the two
    // stay consistent.
    for (int i = 0; i < ads.size(); i++) {
      output.writeMessage(1, ads.get(i));
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      output.writeBytes(2, getTrackingUrlBytes());
    }
    for (int i = 0; i < clickId.size(); i++) {
      output.writeBytes(3, ByteString.copyFromUtf8(clickId.get(i)));
    }
    for (int i = 0; i < packageName.size(); i++) {
      output.writeBytes(4, ByteString.copyFromUtf8(packageName.get(i)));
    }
    for (int i = 0; i < referrer.size(); i++) {
      output.writeBytes(5, ByteString.copyFromUtf8(referrer.get(i)));
    }
    for (int i = 0; i < imageUrl.size(); i++) {
      output.writeBytes(6, ByteString.copyFromUtf8(imageUrl.get(i)));
    }
    for (int i = 0; i < title.size(); i++) {
      output.writeBytes(7, ByteString.copyFromUtf8(title.get(i)));
    }
    for (int i = 0; i < description.size(); i++) {
      output.writeBytes(8, ByteString.copyFromUtf8(description.get(i)));
    }
    // Each percent is written as its own tag-9 varint; a negative value is sign-extended and takes
    // ten bytes.
    for (int i = 0; i < percent.size(); i++) {
      output.writeInt32(9, percent.get(i));
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      output.writeBool(10, clicksToMarket);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      output.writeBytes(12, getHtmlBytes());
    }
    // Unknown bytes go last, after every known field.
    output.writeRawBytes(unknownFields);
  }

  /**
   * -1 means the size is not yet computed. Once set, it is returned unchanged, so fields must be
   * final before the first size or write call.
   */
  private int memoizedSerializedSize = -1;
  @java.lang.Override
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A cached size short-circuits the whole walk below.
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < ads.size(); i++) {
      size += CodedOutputStream.computeMessageSize(1, ads.get(i));
    }
    if (((bitField0_ & 0x00000001) == 0x00000001)) {
      size += CodedOutputStream.computeBytesSize(2, getTrackingUrlBytes());
    }
    for (int i = 0; i < clickId.size(); i++) {
      // Each string is UTF-8 encoded again here and again in writeTo, because the lists hold
      // Strings rather than bytes.
      size += CodedOutputStream.computeBytesSize(3, ByteString.copyFromUtf8(clickId.get(i)));
    }
    for (int i = 0; i < packageName.size(); i++) {
      size += CodedOutputStream.computeBytesSize(4, ByteString.copyFromUtf8(packageName.get(i)));
    }
    for (int i = 0; i < referrer.size(); i++) {
      size += CodedOutputStream.computeBytesSize(5, ByteString.copyFromUtf8(referrer.get(i)));
    }
    for (int i = 0; i < imageUrl.size(); i++) {
      size += CodedOutputStream.computeBytesSize(6, ByteString.copyFromUtf8(imageUrl.get(i)));
    }
    for (int i = 0; i < title.size(); i++) {
      size += CodedOutputStream.computeBytesSize(7, ByteString.copyFromUtf8(title.get(i)));
    }
    for (int i = 0; i < description.size(); i++) {
      size += CodedOutputStream.computeBytesSize(8, ByteString.copyFromUtf8(description.get(i)));
    }
    for (int i = 0; i < percent.size(); i++) {
      size += CodedOutputStream.computeInt32Size(9, percent.get(i));
    }
    if (((bitField0_ & 0x00000002) == 0x00000002)) {
      size += CodedOutputStream.computeBoolSize(10, clicksToMarket);
    }
    if (((bitField0_ & 0x00000004) == 0x00000004)) {
      size += CodedOutputStream.computeBytesSize(12, getHtmlBytes());
    }
    // Unknown bytes are already encoded, so their raw length is added as it is.
    size += unknownFields.size();
    memoizedSerializedSize = size;
    return size;
  }

  @java.lang.Override
  protected final Object writeReplace() throws java.io.ObjectStreamException {
    return super.writeReplace();
  }

  @java.lang.Override
  public final AdResponseBuilder toBuilder() {
    // Copies this message into a fresh builder through mergeFrom, which shares the read-only lists
    // until the builder changes them.
    return newBuilder(this);
  }

  @java.lang.Override
  public final AdResponseBuilder newBuilderForType() {
    return newBuilder();
  }

  @java.lang.Override
  public final AdResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @java.lang.Override
  public final Parser<AdResponse> getParserForType() {
    return PARSER;
  }

  public static AdResponseBuilder newBuilder() {
    return new AdResponseBuilder();
  }

  public static AdResponseBuilder newBuilder(AdResponse prototype) {
    // Merging into an empty builder adopts the prototype's lists and the values whose presence
    // bits are set, and leaves the rest at their defaults.
    return newBuilder().mergeFrom(prototype);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
