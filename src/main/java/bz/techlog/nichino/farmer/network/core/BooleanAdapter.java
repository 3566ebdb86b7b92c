/*
 * Gson adapter that lets boolean fields accept JSON booleans, numbers and strings, writing them
 * back as plain JSON booleans or null.
 */
package bz.techlog.nichino.farmer.network.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanAdapter extends TypeAdapter<Boolean> {
  @Override
  public void write(JsonWriter out, Boolean value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    out.value(value);
  }

  @Override
  public Boolean read(JsonReader in) throws IOException {
    // A number maps to true when non-zero, so 2 gives true and 0 gives false; a string is true
    // only for "true" in any case, so "1" gives false. Other token kinds yield null.
    JsonToken peak = in.peek();
    switch (peak) {
      case BOOLEAN:
        return in.nextBoolean();
      case NULL:
        in.nextNull();
        return null;
      case NUMBER:
        return in.nextInt() != 0;
      case STRING:
        return Boolean.valueOf(in.nextString());
    }

    return null;
  }
}
