/*
 * Collects AdResponse values step by step, merges decoded messages, and hands the result to
 * AdResponse through buildPartial. Lists start as shared read-only instances: either the empty
 * list or lists taken from merged messages. Bits 0x8 through 0x400 of bitField0_ record which
 * lists this builder has replaced with its own ArrayList, and the ensure methods and mergeFrom
 * make that copy before any change. buildPartial freezes the owned lists, clears those bits and
 * passes the same lists to the message, so any later edit must copy again. Bits 0x1, 0x2 and 0x4
 * mark trackingUrl, clicksToMarket and html as present.
 */
package scm.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link AdResponse}; its field bits are those of the message.
 */
public final class AdResponseBuilder
    extends GeneratedMessageLite.Builder<AdResponse, AdResponseBuilder>
    implements MessageLiteOrBuilder {
  // Construct using AdResponse.newBuilder()
  AdResponseBuilder() {
  }

  /**
   * Set bits mark the fields that are present
   * (for a repeated field, that its list is this builder's own mutable copy)
   */
  public int bitField0_;
  /**
   * Every list starts as the shared empty list, which throws on add, so writes must go through a
   * copy first.
   */
  public List<Ad> ads = Collections.emptyList();
  public Object trackingUrl = "";
  public List<String> clickId = Collections.emptyList();
  public List<String> packageName = Collections.emptyList();
  public List<String> referrer = Collections.emptyList();
  public List<String> imageUrl = Collections.emptyList();
  public List<String> title = Collections.emptyList();
  public List<String> description = Collections.emptyList();
  public List<Integer> percent = Collections.emptyList();
  public boolean clicksToMarket = false;
  public Object html = "";

  /**
   * Applies copy-on-write. With bit 0x8 clear, the list may be the empty list or one a built
   * message holds, so it is copied before any change. For example, after mergeFrom adopts a
   * message's two-ad list, this call copies both ads into a new ArrayList and sets the bit.
   * Further calls do nothing until buildPartial clears the bit again.
   */
  public final void ensureAdsIsMutable() {
    if ((bitField0_ & 0x00000008) == 0) {
      ads = new ArrayList<Ad>(ads);
      bitField0_ |= 0x00000008;
    }
  }

  /**
   * Follows the same scheme as the ads list, tracked by bit 0x10; the other list fields use the
   * bits up to 0x400 in turn.
   */
  public final void ensureClickIdIsMutable() {
    if ((bitField0_ & 0x00000010) == 0) {
      clickId = new ArrayList<String>(clickId);
      bitField0_ |= 0x00000010;
    }
  }

  public final void ensurePackageNameIsMutable() {
    if ((bitField0_ & 0x00000020) == 0) {
      packageName = new ArrayList<String>(packageName);
      bitField0_ |= 0x00000020;
    }
  }

  public final void ensureReferrerIsMutable() {
    if ((bitField0_ & 0x00000040) == 0) {
      referrer = new ArrayList<String>(referrer);
      bitField0_ |= 0x00000040;
    }
  }

  public final void ensureImageUrlIsMutable() {
    if ((bitField0_ & 0x00000080) == 0) {
      imageUrl = new ArrayList<String>(imageUrl);
      bitField0_ |= 0x00000080;
    }
  }

  public final void ensureTitleIsMutable() {
    if ((bitField0_ & 0x00000100) == 0) {
      title = new ArrayList<String>(title);
      bitField0_ |= 0x00000100;
    }
  }

  public final void ensureDescriptionIsMutable() {
    if ((bitField0_ & 0x00000200) == 0) {
      description = new ArrayList<String>(description);
      bitField0_ |= 0x00000200;
    }
  }

  public final void ensurePercentIsMutable() {
    if ((bitField0_ & 0x00000400) == 0) {
      percent = new ArrayList<Integer>(percent);
      bitField0_ |= 0x00000400;
    }
  }

  @java.lang.Override
  public final AdResponseBuilder clone() {
    // buildPartial freezes this builder's lists and clears its ownership bits. The clone and this
    // builder therefore share those lists, and each copies on its next change.
    return new AdResponseBuilder().mergeFrom(buildPartial());
  }

  @java.lang.Override
  public final AdResponse getDefaultInstanceForType() {
    return AdResponse.getDefaultInstance();
  }

  @java.lang.Override
  public final AdResponse build() {
    // isInitialized is always true for AdResponse, so this never throws and returns what
    // buildPartial returns.
    AdResponse result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Copies every value; only the bits decide what is written.
   */
  @java.lang.Override
  public final AdResponse buildPartial() {
    // The builder's unknown fields pass to the message through its constructor; the known fields
    // are then assigned one by one.
    AdResponse result = new AdResponse(this, (byte) 0);
    if ((bitField0_ & 0x00000008) != 0) {
      // Freezing the list and clearing bit 0x8 together keep the message's list read-only and
      // force the builder to copy again before its next add.
      ads = Collections.unmodifiableList(ads);
      bitField0_ &= ~0x00000008;
    }
    result.ads = ads;
    result.trackingUrl = trackingUrl;
    if ((bitField0_ & 0x00000010) != 0) {
      clickId = Collections.unmodifiableList(clickId);
      bitField0_ &= ~0x00000010;
    }
    result.clickId = clickId;
    if ((bitField0_ & 0x00000020) != 0) {
      packageName = Collections.unmodifiableList(packageName);
      bitField0_ &= ~0x00000020;
    }
    result.packageName = packageName;
    if ((bitField0_ & 0x00000040) != 0) {
      referrer = Collections.unmodifiableList(referrer);
      bitField0_ &= ~0x00000040;
    }
    result.referrer = referrer;
    if ((bitField0_ & 0x00000080) != 0) {
      imageUrl = Collections.unmodifiableList(imageUrl);
      bitField0_ &= ~0x00000080;
    }
    result.imageUrl = imageUrl;
    if ((bitField0_ & 0x00000100) != 0) {
      title = Collections.unmodifiableList(title);
      bitField0_ &= ~0x00000100;
    }
    result.title = title;
    if ((bitField0_ & 0x00000200) != 0) {
      description = Collections.unmodifiableList(description);
      bitField0_ &= ~0x00000200;
    }
    result.description = description;
    if ((bitField0_ & 0x00000400) != 0) {
      percent = Collections.unmodifiableList(percent);
      bitField0_ &= ~0x00000400;
    }
    result.percent = percent;
    result.clicksToMarket = clicksToMarket;
    result.html = html;
    // Only the three presence bits go to the message; the ownership bits were cleared above and
    // mean nothing there. For example, 0x15 (trackingUrl, html, owned click ids) becomes 0x5 once
    // 0x10 is cleared, and the mask leaves it at 0x5.
    result.bitField0_ = bitField0_ & 0x00000007;
    return result;
  }

  /**
   * Fields set in other overwrite this builder's values; message fields set on both sides are
   * merged and repeated fields are appended.
   */
  @java.lang.Override
  public final AdResponseBuilder mergeFrom(AdResponse other) {
    // This is an identity check only. An empty message that is not the shared default still runs
    // every branch, changing nothing beyond appending its empty unknown bytes.
    if (other == AdResponse.getDefaultInstance()) return this;
    if (!other.ads.isEmpty()) {
      // An empty list here is replaced by the other message's read-only list without copying, and
      // bit 0x8 is cleared so the next change copies it. Otherwise the list is copied once if not
      // owned and the other ads are appended; [a] merged with [b, c] gives [a, b, c].
      if (ads.isEmpty()) {
        ads = other.ads;
        bitField0_ &= ~0x00000008;
      } else {
        if ((bitField0_ & 0x00000008) == 0) {
          ads = new ArrayList<Ad>(ads);
          bitField0_ |= 0x00000008;
        }
        ads.addAll(other.ads);
      }
    }
    // Singular fields take the other value only when its presence bit is set; so clicksToMarket
    // false with bit 0x2 set still overwrites a true here.
    if ((other.bitField0_ & 0x00000001) != 0) {
      trackingUrl = other.trackingUrl;
      bitField0_ |= 0x00000001;
    }
    if (!other.clickId.isEmpty()) {
      if (clickId.isEmpty()) {
        clickId = other.clickId;
        bitField0_ &= ~0x00000010;
      } else {
        if ((bitField0_ & 0x00000010) == 0) {
          clickId = new ArrayList<String>(clickId);
          bitField0_ |= 0x00000010;
        }
        clickId.addAll(other.clickId);
      }
    }
    if (!other.packageName.isEmpty()) {
      if (packageName.isEmpty()) {
        packageName = other.packageName;
        bitField0_ &= ~0x00000020;
      } else {
        if ((bitField0_ & 0x00000020) == 0) {
          packageName = new ArrayList<String>(packageName);
          bitField0_ |= 0x00000020;
        }
        packageName.addAll(other.packageName);
      }
    }
    if (!other.referrer.isEmpty()) {
      if (referrer.isEmpty()) {
        referrer = other.referrer;
        bitField0_ &= ~0x00000040;
      } else {
        if ((bitField0_ & 0x00000040) == 0) {
          referrer = new ArrayList<String>(referrer);
          bitField0_ |= 0x00000040;
        }
        referrer.addAll(other.referrer);
      }
    }
    if (!other.imageUrl.isEmpty()) {
      if (imageUrl.isEmpty()) {
        imageUrl = other.imageUrl;
        bitField0_ &= ~0x00000080;
      } else {
        if ((bitField0_ & 0x00000080) == 0) {
          imageUrl = new ArrayList<String>(imageUrl);
          bitField0_ |= 0x00000080;
        }
        imageUrl.addAll(other.imageUrl);
      }
    }
    if (!other.title.isEmpty()) {
      if (title.isEmpty()) {
        title = other.title;
        bitField0_ &= ~0x00000100;
      } else {
        if ((bitField0_ & 0x00000100) == 0) {
          title = new ArrayList<String>(title);
          bitField0_ |= 0x00000100;
        }
        title.addAll(other.title);
      }
    }
    if (!other.description.isEmpty()) {
      if (description.isEmpty()) {
        description = other.description;
        bitField0_ &= ~0x00000200;
      } else {
        if ((bitField0_ & 0x00000200) == 0) {
          description = new ArrayList<String>(description);
          bitField0_ |= 0x00000200;
        }
        description.addAll(other.description);
      }
    }
    if (!other.percent.isEmpty()) {
      if (percent.isEmpty()) {
        percent = other.percent;
        bitField0_ &= ~0x00000400;
      } else {
        if ((bitField0_ & 0x00000400) == 0) {
          percent = new ArrayList<Integer>(percent);
          bitField0_ |= 0x00000400;
        }
        percent.addAll(other.percent);
      }
    }
    if ((other.bitField0_ & 0x00000002) != 0) {
      clicksToMarket = other.clicksToMarket;
      bitField0_ |= 0x00000002;
    }
    if ((other.bitField0_ & 0x00000004) != 0) {
      html = other.html;
      bitField0_ |= 0x00000004;
    }
    // Unknown bytes are concatenated with this builder's bytes first, so two copies of the same
    // unknown field both survive.
    setUnknownFields(getUnknownFields().concat(other.unknownFields));
    return this;
  }

  @java.lang.Override
  public final boolean isInitialized() {
    return true;
  }

  // Parses a message and merges it, or merges the partly parsed message before rethrowing.
  @java.lang.Override
  public final AdResponseBuilder mergeFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    // An InvalidProtocolBufferException carries the half-read message, which the finally block
    // merges before the exception leaves. Any other failure leaves parsedMessage null, and nothing
    // is merged.
    AdResponse parsedMessage = null;
    try {
      parsedMessage = AdResponse.PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (Throwable e) {
      if (e instanceof InvalidProtocolBufferException) {
        parsedMessage =
            (AdResponse) ((InvalidProtocolBufferException) e).getUnfinishedMessage();
      }
      // The same Throwable is rethrown unchanged, although this method declares no checked
      // exceptions.
      throw sneakyThrow(e);
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
