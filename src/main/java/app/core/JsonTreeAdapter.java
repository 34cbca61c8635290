/*
 * Bridges Gson's tree-based JsonSerializer and JsonDeserializer hooks into the streaming
 * TypeAdapter API. ExactTypeFactory decides which requested types a custom hook applies to and
 * creates a JsonTreeAdapter for them. On read, the adapter parses the stream into a JsonElement
 * for the deserializer; on write, it streams out the serializer's tree. When a direction has no
 * hook, it falls back to the adapter Gson would pick without this factory, fetched lazily and
 * cached.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Type;

public final class JsonTreeAdapter<T> extends TypeAdapter<T> {
    public final Gson gson;
    /**
     * Filled by getDelegate on first use; null until a direction without its own hook is used.
     */
    public TypeAdapter<T> delegateAdapter;
    public final JsonDeserializer<T> deserializer;
    public final TypeAdapterFactory factory;
    public final JsonSerializer<T> serializer;
    public final TypeToken<T> typeToken;
    /**
     * Passed to the hooks so that nested values go back through the same Gson instance.
     */
    public final SerializationContext context = new SerializationContext();

    public static final class ExactTypeFactory implements TypeAdapterFactory {
        public final Class<?> rawType;
        public final JsonDeserializer<?> deserializer;
        public final boolean matchSubtypes;
        public final JsonSerializer<?> serializer;
        public final TypeToken<?> typeToken;

        /**
         * tc must implement JsonSerializer, JsonDeserializer or both; otherwise checkArgument
         * rejects it.
         */
        public ExactTypeFactory(Object tc, TypeToken<?> type, boolean sub, Class<?> raw) {
            boolean z = true;
            this.serializer = tc instanceof JsonSerializer ? (JsonSerializer) tc : null;
            this.deserializer = tc instanceof JsonDeserializer ? (JsonDeserializer) tc : null;
            if (this.serializer == null && this.deserializer == null) {
                z = false;
            }
            Preconditions.checkArgument(z);
            this.typeToken = type;
            this.matchSubtypes = sub;
            this.rawType = raw;
        }

        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // With a token, the factory matches that exact type, or any parameterization of it
            // when matchSubtypes is set: a token for List.class then also matches List<String>.
            // Without a token, any subclass of rawType matches.
            boolean matches = this.typeToken != null ? this.typeToken.equals(type) || (this.matchSubtypes && this.typeToken.getType() == type.getRawType()) : this.rawType.isAssignableFrom(type.getRawType());
            return matches ? new JsonTreeAdapter(this.serializer, this.deserializer, gson, type, this) : null;
        }
    }

    public final class SerializationContext implements JsonSerializationContext, JsonDeserializationContext {
        public SerializationContext() {
        }

        @Override
        public <R> R deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
            return JsonTreeAdapter.this.gson.fromJson(json, typeOfT);
        }

        @Override
        public JsonElement serialize(Object src) {
            return JsonTreeAdapter.this.gson.toJsonTree(src);
        }

        @Override
        public JsonElement serialize(Object src, Type typeOfSrc) {
            return JsonTreeAdapter.this.gson.toJsonTree(src, typeOfSrc);
        }
    }

    public static TypeAdapterFactory newFactoryForClass(Class<?> raw, Object tc) {
        return new ExactTypeFactory(tc, null, false, raw);
    }

    public static TypeAdapterFactory newFactoryForType(TypeToken<?> type, Object tc) {
        // matchSubtypes is true only for a token over a plain class, where the type and the raw
        // type are the same object.
        return new ExactTypeFactory(tc, type, type.getType() == type.getRawType(), null);
    }

    public JsonTreeAdapter(JsonSerializer<T> serializer, JsonDeserializer<T> deserializer, Gson gson, TypeToken<T> typeToken, TypeAdapterFactory factory) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    public final TypeAdapter<T> getDelegate() {
        TypeAdapter<T> deleg = this.delegateAdapter;
        if (deleg != null) {
            return deleg;
        }
        // getDelegateAdapter skips this factory, so the fallback can never be this adapter again.
        deleg = this.gson.getDelegateAdapter(this.factory, this.typeToken);
        this.delegateAdapter = deleg;
        return deleg;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        if (this.deserializer == null) {
            return getDelegate().read(in);
        }
        JsonElement value = JsonIo.parseJson(in);
        // JSON null becomes Java null without calling the deserializer.
        if (value.isJsonNull()) {
            return null;
        }
        return this.deserializer.deserialize(value, this.typeToken.getType(), this.context);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (this.serializer == null) {
            getDelegate().write(out, value);
        } else if (value == null) {
            out.nullValue();
        } else {
            JsonIo.writeJson(this.serializer.serialize(value, this.typeToken.getType(), this.context), out);
        }
    }
}
