/*
 * Gson adapter that lets integer fields accept JSON numbers, booleans and numeric strings, writing
 * them back as JSON numbers or null.
 */
package bz.techlog.nichino.farmer.network.core;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerAdapter extends TypeAdapter<Integer> {
  @Override
  public void write(JsonWriter out, Integer value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    out.value(value);
  }

  @Override
  public Integer read(JsonReader in) throws IOException {
    // true maps to 1 and false to 0. A string is parsed strictly: "42" gives 42, while "abc" or "
    // 42" throws NumberFormatException and yields null. Arrays and objects also yield null.
    JsonToken peak = in.peek();
    switch (peak) {
      case BOOLEAN:
        return in.nextBoolean() ? 1 : 0;
      case NULL:
        in.nextNull();
        return null;
      case NUMBER:
        return in.nextInt();
      case STRING:
        try {
          return Integer.valueOf(in.nextString());
        } catch (NumberFormatException ignored) {

          return null;
        }
    }

    return null;
  }
}
