/*
 * Gives Gson a type adapter for any Collection type, turning a JSON array into a new collection
 * and back. create resolves the element type from the generic collection type, then fetches the
 * element's adapter from the same Gson and a constructor for the collection class. It hands these
 * to CollectionAdapter, which reads and writes one element at a time.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public final class CollectionAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public CollectionAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();

        Class<? super T> rawType = typeToken.getRawType();
        // Returning null for non-collection types lets Gson fall through to its other factories.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        // For List<String> the element type resolves to String, whose adapter then handles each
        // item.
        Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

        TypeAdapter<T> result = new CollectionAdapter(gson, elementType, elementTypeAdapter, constructor);
        return result;
    }

    public static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
        public final TypeAdapter<E> elementAdapter;
        public final ObjectConstructor<? extends Collection<E>> collectionCreator;

        public CollectionAdapter(Gson gson, Type elementType, TypeAdapter<E> elementAdapter,
                                 ObjectConstructor<? extends Collection<E>> collectionCreator) {
            // The element adapter is wrapped together with the declared element type, and every
            // element read and write goes through this wrapper.
            this.elementAdapter =
                    new TypeAdapterRuntimeTypeWrapper<>(gson, elementAdapter, elementType);
            this.collectionCreator = collectionCreator;
        }

        @Override
        public Collection<E> read(JsonReader in)
                throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // Each read gets a fresh collection from the constructor, and elements are added in
            // array order, so a List keeps the JSON order.
            Collection<E> collection = collectionCreator.construct();
            in.beginArray();
            while (in.hasNext()) {
                E instance = elementAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        @Override
        public void write(JsonWriter out, Collection<E> collection)
                throws IOException {
            // A null collection is written as JSON null, matching read, which returns null for a
            // null token.
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            for (E element : collection) {
                elementAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}
