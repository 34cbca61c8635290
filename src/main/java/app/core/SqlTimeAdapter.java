/*
 * Gson adapter that reads and writes java.sql.Time as 12-hour text such as "03:15:00 PM", using
 * the default locale and time zone. FACTORY offers it only for the Time raw type and returns null
 * otherwise, so Gson moves on to other factories.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import app.core.TypeToken;
import app.core.JsonReader;
import app.core.JsonToken;
import app.core.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * TimeTypeAdapter support
 */

public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    };

    public final DateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");

    /**
     * Both methods are synchronized because the shared SimpleDateFormat is not thread-safe. JSON
     * null maps to null in both directions, and unparsable text becomes a JsonSyntaxException.
     */
    @Override
    public synchronized Time read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        try {
            Date date = dateFormat.parse(reader.nextString());
            return new Time(date.getTime());
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override
    public synchronized void write(JsonWriter writer, Time value) throws IOException {
        writer.value(value == null ? null : dateFormat.format(value));
    }
}
