/*
 * Starts the background service, either for an ad check or to log one event, and uploads stored
 * events. flushStoredEvents scans StateManager's preferences for keys that begin with an event
 * type name. It sends unsent events, keeps recent clicks marked as sent, deletes entries that are
 * finished or unreadable, and reports whether the server could be reached.
 */
package appbrain.internal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import common.Config;
import common.StringCodec;

import com.appbrain.AppBrainService;

import java.util.Map;

import scm.proto.Event;
import scm.proto.EventResponse;
import scm.proto.EventType;
import scm.proto.StoredEvent;
import scm.proto.StoredEventBuilder;

/**
 * Starts the AppBrainService in different ways.
 */
public final class ServiceLauncher {
  /**
   * Start the AppBrainService, asking it to check the ads to display.
   */
  public static void startCheckService(Context context) {
    Intent intent = new Intent(context, AppBrainService.class);
    intent.setAction("com.appbrain.CHECK");
    context.startService(intent);
  }

  /**
   * Start the AppBrainService, asking it to log an event.
   */
  public static void logEvent(Context context, EventType type,
      String clickId, StoredEvent event) {
    Intent intent = new Intent(context, AppBrainService.class);
    // The event is passed as an encoded string. The key starts with the type's string form, which
    // is the prefix flushStoredEvents matches.
    intent.putExtra("event", StringCodec.encode(event.toByteArray()));
    intent.putExtra("key", type + clickId);
    context.startService(intent);
  }

  /**
   * Sends all currently stored event data to the server.
   * @return {@code true} unless sending an event to the server failed.
   */
  public static boolean flushStoredEvents(Context context) {
    StateManager stateManager = StateManager.getInstance();
    SharedPreferences prefs = stateManager.prefs;
    Map<String, ?> map = prefs.getAll();
    boolean shouldSync = false;
    // Edits are collected here and applied once at the end, so removing keys does not disturb
    // iterating the map snapshot.
    SharedPreferences.Editor editor = prefs.edit();
    for (String clickId : map.keySet()) {
      if (clickId.startsWith(EventType.CLICK.toString())
          || clickId.startsWith(EventType.INSTALL.toString())
          || clickId.startsWith(EventType.UNINSTALL.toString())
          || clickId.startsWith(EventType.FINAL_CHECK.toString())
          || clickId.startsWith(EventType.INVALID_URL.toString())) {
        String data = prefs.getString(clickId, null);
        if (data == null) {
          continue;
        }
        StoredEvent message;
        Event info;
        boolean finalCheck;
        try {
          message = StoredEvent.parseFrom(StringCodec.decode(data));
          info = message.event;
          // Whether the event is older than 36 hours.
          finalCheck = System.currentTimeMillis() > info.timestamp + 36 * 3600000;
          if (message.sent) {
            if (finalCheck) {
              // Old sent entries are dropped, except clicks, which are dropped only once status is
              // 3.
              boolean deleteClick =
                  !clickId.startsWith(EventType.CLICK.toString())
                  || message.status == 3;
              if (deleteClick) {
                editor.remove(clickId);
              }
            }
            continue;
          }
        } catch (Exception e) {
          e.printStackTrace();
          // An entry that cannot be decoded is deleted so it is not retried forever.
          editor.remove(clickId);
          continue;
        }
        try {
          EventResponse eventResponse = (EventResponse) ServerClient.getInstance(context).call(info, "ev",
              EventResponse.DEFAULT_INSTANCE);
          // A null response leaves the entry unchanged for the next flush.
          if (eventResponse != null) {
            // For example, a click from 40 hours ago that has not been sent is deleted right after
            // a successful upload, because it is already past the final check.
            if (info.type == EventType.CLICK && !finalCheck) {
              // Recent clicks stay stored and are marked as sent.
              StoredEventBuilder builder = message.toBuilder();
              builder.setSent(true);
              editor.putString(clickId,
                  StringCodec.encode(builder.build().toByteArray()));
            } else {
              editor.remove(clickId);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          shouldSync = true;
          // The first failed call stops the scan. Entries already handled are still saved below,
          // and the method returns false.
          break;
        }
      }
    }
    Config.getInstance().apply(editor);
    return !shouldSync;
  }
}
