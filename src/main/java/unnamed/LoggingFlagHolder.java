package unnamed;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import java.nio.ByteBuffer;

/**
 * Holds a boolean flag; depending on its kind the flag marks a fragmentation result or enables
 * logging.
 */
public final class LoggingFlagHolder implements SniffFailure {
  /**
   * For kind 0, toString prints expected as the inverse of the flag, so FRAGMENTATION_VALID shows
   * expected=false.
   */
  public static final LoggingFlagHolder FRAGMENTATION_VALID = new LoggingFlagHolder(0, true);
  public static final LoggingFlagHolder FRAGMENTATION_INVALID = new LoggingFlagHolder(0, false);
  public final int kind;
  public boolean loggingEnabled;

  public LoggingFlagHolder(SequenceHeader sequenceHeader, Obu info) throws NotYetImplementedException {
    kind = 1;
    int type = info.type;
    ByteBuffer buffer = info.payload;
    wc3.h(type == 6 || type == 3);
    // At most the first 4 bytes are read, through a read-only view, so the caller's buffer
    // position does not move.
    int byteLength = Math.min(4, buffer.remaining());
    byte[] bytes = new byte[byteLength];
    buffer.asReadOnlyBuffer().get(bytes);
    ParsableBitArray bitstream = new ParsableBitArray(byteLength, bytes);
    sequenceHeader.getClass();
    if (bitstream.readBit()) {
      loggingEnabled = false;
    } else {
      // If the bit after this 2-bit value is set, NotYetImplementedException is thrown and no object is made.
      int value = bitstream.readBits(2);
      if (bitstream.readBit()) {
        if (value != 3 && value != 0) {
          bitstream.readBit();
        }
        bitstream.skipBit();
        throw new NotYetImplementedException();
      }

      loggingEnabled = true;
    }
  }

  public LoggingFlagHolder(int kind, boolean loggingEnabled) {
    this.kind = kind;
    this.loggingEnabled = loggingEnabled;
  }

  public LoggingFlagHolder(Context context, Looper looper, DefaultClock clock) {
    kind = 5;
    new WakeLockManagerInternal(context.getApplicationContext());
    clock.createHandler(looper, null);
    clock.createHandler(Looper.getMainLooper(), null);
  }

  public LoggingFlagHolder() {
    kind = 3;
  }

  /** Logs the message if logging is enabled. */
  public void log(String tag, String message) {
    if (loggingEnabled) {
      // The tag is prefixed, so "Net" logs as "AS/Net".
      Log.d("AS/".concat(tag), message);
    }
  }

  /**
   * Sets whether logging is enabled.
   *
   * @param loggingEnabled Whether logging is enabled.
   */
  public void setLoggingEnabled(boolean loggingEnabled) {
    if (this.loggingEnabled == loggingEnabled) {
      return;
    }
    this.loggingEnabled = loggingEnabled;
  }

  @Override
  public String toString() {
    switch (kind) {
      case 0:
        return "IncorrectFragmentation{expected=" + !loggingEnabled + "}";
      default:
        return super.toString();
    }
  }
}
