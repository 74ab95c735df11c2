/*
 * Identifies an asset by name, target class and optional libGDX loader parameters; the FileHandle
 * constructors take the name from the handle's path, while the String constructors leave source
 * null.
 */
package app;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.files.FileHandle;

public class TypedKey<T>
{
    public final String name;
    public final Class<T> type;
    public final AssetLoaderParameters<T> converter;
    /**
     * The only non-final field, set only by the FileHandle constructor, so it is null for
     * name-built keys.
     */
    public FileHandle source;

    public TypedKey(FileHandle source, Class<T> type)
    {
        this(source, type, null);
    }

    public TypedKey(FileHandle source, Class<T> type, AssetLoaderParameters<T> converter)
    {
        this.name = source.path();
        this.source = source;
        this.type = type;
        this.converter = converter;
    }

    public TypedKey(String name, Class<T> type)
    {
        this(name, type, null);
    }

    public TypedKey(String name, Class<T> type, AssetLoaderParameters<T> converter)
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
