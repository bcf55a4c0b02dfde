/*
 * Simulates one key press in the WebView of a given tab, focusing the view first and folding
 * modifier names into a meta state. For named keys the down event is sent at once, and a
 * KeyDispatchTask sends the up event either directly or from host.handler after delayMillis.
 * Single characters are mapped through KeyCharacterMap and sent by
 * WebDownloadHandler.dispatchKeyEvents, falling back to host.typeText when no events come back.
 * "no_webview" and "unsupported_key" go straight to callback; the other paths pass it on wrapped.
 */
package unnamed;

import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that sends one key press to the tab's WebView and reports the outcome through callback.
 * Named keys are sent as a down/up pair, and single characters go through the virtual keyboard
 * map. Anything else is reported as "unsupported_key".
 */
public final class SendKeyAction implements Function0 {
    public final long tabId;
    public final MethodChannel.Result callback;
    public final List modifierNames;
    public final String key;
    public final long delayMillis;
    public final WebDownloadHandler host;

    public SendKeyAction(WebDownloadHandler host, long tabId,
                                MethodChannel.Result callback, List modifierNames,
                                String key, long delayMillis) {
        this.host = host;
        this.tabId = tabId;
        this.callback = callback;
        this.modifierNames = modifierNames;
        this.key = key;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object invoke() {
        WebDownloadHandler host = this.host;
        Pair pair = host.viewWithScale(this.tabId, 1f);
        MethodChannel.Result cb = this.callback;
        // A null pair from viewWithScale is answered with "no_webview", and no event is sent.
        if (pair == null) {
            cb.success("no_webview");
            return Unit.INSTANCE;
        }
        WebView w = (WebView) pair.getFirst();
        // Focus is requested before any event is dispatched.
        w.requestFocus();

        // Modifier names match case-insensitively under Locale.ROOT, and each adds both the
        // general and the left-side flag, e.g. ["Shift","ctrl"] gives
        // META_SHIFT_ON|META_SHIFT_LEFT_ON|META_CTRL_ON|META_CTRL_LEFT_ON. Unknown names add
        // nothing, and duplicates set the same bits again.
        int metaState = 0;
        for (String mod : (List<String>) this.modifierNames) {
            String m = mod.toLowerCase(Locale.ROOT);
            switch (m) {
                case "shift":
                    metaState |= KeyEvent.META_SHIFT_ON | KeyEvent.META_SHIFT_LEFT_ON;
                    break;
                case "control":
                case "ctrl":
                    metaState |= KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON;
                    break;
                case "alt":
                    metaState |= KeyEvent.META_ALT_ON | KeyEvent.META_ALT_LEFT_ON;
                    break;
                case "meta":
                case "cmd":
                    metaState |= KeyEvent.META_META_ON | KeyEvent.META_META_LEFT_ON;
                    break;
              default:
                  break;
            }
        }

        // Key names match case-sensitively, so "enter" misses Enter; it reaches the code-point
        // test, has five code points and is reported as unsupported.
        String keyName = this.key;
        Integer keyCode = null;
      switch (keyName) {
          case "Enter":
              keyCode = KeyEvent.KEYCODE_ENTER;
              break;
          case "Tab":
              keyCode = KeyEvent.KEYCODE_TAB;
              break;
            case "Escape":
              keyCode = KeyEvent.KEYCODE_ESCAPE;
              break;
          case "Delete":
              // Delete maps to forward delete, while Backspace maps to KEYCODE_DEL, which deletes
              // backward.
              keyCode = KeyEvent.KEYCODE_FORWARD_DEL;
              break;
          case "Backspace":
              keyCode = KeyEvent.KEYCODE_DEL;
              break;
          case "ArrowUp":
              keyCode = KeyEvent.KEYCODE_DPAD_UP;
              break;
            case "ArrowDown":
              keyCode = KeyEvent.KEYCODE_DPAD_DOWN;
              break;
            case "ArrowLeft":
              keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
              break;
        case "ArrowRight":
              keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
              break;
          case "Home":
              keyCode = KeyEvent.KEYCODE_MOVE_HOME;
              break;
            case "End":
              keyCode = KeyEvent.KEYCODE_MOVE_END;
              break;
          case "PageUp":
              keyCode = KeyEvent.KEYCODE_PAGE_UP;
              break;
          case "PageDown":
              keyCode = KeyEvent.KEYCODE_PAGE_DOWN;
              break;
          // A single space is treated as a named key here, so it never reaches the character path.
          case " ":
              keyCode = KeyEvent.KEYCODE_SPACE;
              break;
          default:
              break;
        }
        if (keyCode != null) {
            // The down event and the later up event share one downTime, so they form a single
            // press.
            long downTime = SystemClock.uptimeMillis();
          w.dispatchKeyEvent(WebDownloadHandler.createKeyEvent(KeyEvent.ACTION_DOWN, keyCode, metaState, downTime));
            KeyDispatchTask up = new KeyDispatchTask(w, host, downTime, keyCode, metaState, new LazyInitializer(13, cb));
            // A positive delay posts the key-up on host.handler after delayMillis; zero or a
            // negative value sends it within this call.
            if (this.delayMillis > 0) host.handler.postDelayed(new ActivityRunnable(21, up), this.delayMillis);
            else up.invoke();
          return Unit.INSTANCE;
        }

      // Code points are counted, not chars, so a surrogate pair such as an emoji counts as one
      // character.
      int cps = keyName.codePointCount(0, keyName.length());
        if (cps == 1) {
            KeyEvent[] events = null;
            // Only a one-char key is looked up in the virtual keyboard map; a supplementary
            // character has length 2, skips the lookup and goes to typeText.
            if (keyName.length() == 1) {
                KeyCharacterMap kcm = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD);
                events = kcm.getEvents(new char[]{keyName.charAt(0)});
            }
            // getEvents returns null when the keymap cannot produce the character, and both that
            // and an empty array fall back to typing the text.
            if (events == null || events.length == 0) {
              host.typeText(w, keyName, new KeyResultCallback(cb, 2));
          } else {
                WebDownloadHandler.dispatchKeyEvents(events, cb, this.delayMillis, new BooleanHolder(),
                        host, new HashMap(), w, metaState, 0, false);
            }
        } else {
          // Empty strings and multi-character names outside the table end here.
          cb.success("unsupported_key");
        }
        return Unit.INSTANCE;
    }
}
