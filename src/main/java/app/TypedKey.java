package app;

import asset.Asset;

public class TypedKey<T>
{
    public final String name;
    public final Class<T> type;
    public final Converter<T> converter;
    /**
     * This stays null when the key is built from a plain name.
     */
    public Asset source;

    public TypedKey(Asset source, Class<T> type)
    {
        this(source, type, null);
    }

    /**
     * The asset's path becomes the key name. The converter may be null.
     */
    public TypedKey(Asset source, Class<T> type, Converter<T> converter)
    {
        this.name = source.getPath();
        this.source = source;
        this.type = type;
        this.converter = converter;
    }

    public TypedKey(String name, Class<T> type)
    {
        this(name, type, null);
    }

    public TypedKey(String name, Class<T> type, Converter<T> converter)
    {
        this.name = name;
        this.type = type;
        this.converter = converter;
    }

    @Override
    public String toString()
    {
        return name + ", " + type.getName();
    }
}
