/*
 * Adds three custom type tags to the standard message codec for shared-preferences messages. The
 * lookup-type enum travels as its raw long, and the options and string-list result objects travel
 * as lists. writeValue writes a tag byte followed by the payload, and readValueOfType turns the
 * matching tag back into the object. Any other type goes to the parent codec.
 */
package io.flutter.plugins.sharedpreferences;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.StandardMessageCodec;

public abstract class MessagesAsyncPigeonCodec extends StandardMessageCodec {

  @Override
  public final Object readValueOfType(byte type, ByteBuffer buffer) {
    switch (type) {
      // Tag 129, written as an unsigned byte, is read back as signed -127. Likewise 130 becomes
      // -126 and 131 becomes -125.
      case -127:
        Long num = (Long) readValue(buffer);
        if (num == null) {
          // A null payload breaks out of the switch, so the method returns null.
          break;
        }
        return StringListLookupResultType.Companion.ofRaw(((int) num.longValue()));
      case -126:
        Object optionsValue = readValue(buffer);
        List list = optionsValue instanceof List ? (List) optionsValue : null;
        if (list == null) {
          break;
        }

        // Fields are read by position, index 0 and then index 1.
        String name = (String) list.get(0);
        boolean flag = (Boolean) list.get(1);
        return new SharedPreferencesPigeonOptions(name, flag);
      case -125:
        Object resultValue = readValue(buffer);
        List list3 = resultValue instanceof List ? (List) resultValue : null;
        if (list3 == null) {
          break;
        }

        String value = (String) list3.get(0);
        StringListLookupResultType resultType = (StringListLookupResultType) list3.get(1);
        return new StringListResult(value, resultType);
      default:
        return super.readValueOfType(type, buffer);
    }

    return null;
  }

  @Override
  public final void writeValue(ByteArrayOutputStream stream, Object value) {
    if (value instanceof StringListLookupResultType) {
      // The tag byte must come before the payload, because the reader uses it to pick a branch
      // before it reads the nested value.
      stream.write(129);
      writeValue(stream, Long.valueOf(((StringListLookupResultType) value).getRaw()));
    } else if (value instanceof SharedPreferencesPigeonOptions) {
      stream.write(130);
      writeValue(stream, ((SharedPreferencesPigeonOptions) value).toList());
    } else if (value instanceof StringListResult) {
      stream.write(131);
      writeValue(stream, ((StringListResult) value).toList());
    } else {
      super.writeValue(stream, value);
    }
  }
}
