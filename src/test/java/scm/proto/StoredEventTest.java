/*
 * Round-trips a StoredEvent holding an Event through bytes. It then checks that setting sent on a
 * builder made from the parsed message keeps the other fields.
 */
package scm.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StoredEventTest {

  @Test
  public void storedEventSurvivesBytesAndSetSent() throws Exception {
    EventBuilder event = Event.newBuilder();
    event.timestamp = 1234567890123L;
    event.type = EventType.INSTALL;
    // 0x3 marks both the timestamp and the type as present.
    event.bitField0_ = 0x3;
    StoredEventBuilder builder = StoredEvent.newBuilder();
    builder.event = event.build();
    builder.status = 3;
    // Bits 0x1 and 0x4 mark the event and status as present. Bit 0x2 stays clear, and sent reads
    // false.
    builder.bitField0_ = 0x1 | 0x4;

    StoredEvent read = StoredEvent.parseFrom(builder.build().toByteArray());
    assertEquals(1234567890123L, read.event.timestamp);
    assertEquals(EventType.INSTALL, read.event.type);
    assertFalse(read.sent);
    assertEquals(3, read.status);

    StoredEvent sent = StoredEvent.parseFrom(read.toBuilder().setSent(true).build().toByteArray());
    assertTrue(sent.sent);
    assertEquals(EventType.INSTALL, sent.event.type);
    assertEquals(3, sent.status);
  }
}
