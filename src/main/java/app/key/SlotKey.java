/*
 * Key for a texture plus its two filter and two wrap settings, usable in both hashed maps and
 * sorted collections. equals compares the entity and each setting by reference, while compareTo
 * and hashCode read the same fields as GL numbers, so keys that are equal also compare as 0 and
 * hash alike. assign and copyFrom overwrite every field in place, which lets one instance be
 * reused as a lookup key.
 */
package app.key;

import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Texture;

/**
 * <p>Key made of an entity and four optional kinds, compared field by field.</p>
 * @param <T> The type of the entity this key points to.
 */
public class SlotKey <T extends GLTexture> implements Comparable<SlotKey<T>> {
	// Any of these may be null.
	public Texture.TextureFilter firstKind;
	public Texture.TextureFilter secondKind;
	public Texture.TextureWrap thirdKind;
	public Texture.TextureWrap fourthKind;
	/**
	 * A null entity counts as 0 for both glTarget and getTextureObjectHandle() in compareTo and hashCode.
	 */
	public T entity = null;
	
	public SlotKey() {}
	
	public SlotKey(T entity) {
		this(entity, null, null, null, null);
	}
	
	public SlotKey(T entity, Texture.TextureFilter firstKind, Texture.TextureFilter secondKind, Texture.TextureWrap thirdKind, Texture.TextureWrap fourthKind) {
		assign(entity, firstKind, secondKind, thirdKind, fourthKind);
	}
	
	/**
	 * Orders by entity glTarget, then entity getTextureObjectHandle(), then each kind's getGLEnum() in field order; nulls count as 0.
	 */
	@Override
	public int compareTo(SlotKey<T> o) {
		if(o == this) {
			return 0;
		} else {
			// The texture target is the first tie-breaker and the GL handle the second; a null
			// entity takes 0 for both, so it sorts before any texture with a positive target.
			int oID    = o.entity == null ? 0 : o.entity.glTarget;
			int thisID = entity   == null ? 0 : entity.glTarget;
			if(oID != thisID) {
				return thisID - oID;
			} else {
				int aZ = entity   == null ? 0 : entity.getTextureObjectHandle();
				int bZ = o.entity == null ? 0 : o.entity.getTextureObjectHandle();
				if(aZ != bZ) {
					return aZ - bZ;
				} else if (firstKind != o.firstKind) {
					int aTextureClass = firstKind  == null ? 0 : firstKind.getGLEnum();
					int bTextureClass = o.firstKind == null ? 0 : o.firstKind.getGLEnum();
					return aTextureClass - bTextureClass;
				} else if (secondKind != o.secondKind) {
					int aTextureClass = secondKind  == null ? 0 : secondKind.getGLEnum();
					int bTextureClass = o.secondKind == null ? 0 : o.secondKind.getGLEnum();
					return aTextureClass - bTextureClass;
				} else if (thirdKind != o.thirdKind) {
					int aTextureClass = thirdKind  == null ? 0 : thirdKind.getGLEnum();
					int bTextureClass = o.thirdKind == null ? 0 : o.thirdKind.getGLEnum();
					return aTextureClass - bTextureClass;
				} else if (fourthKind != o.fourthKind) {
					int aTextureClass = fourthKind  == null ? 0 : fourthKind.getGLEnum();
					int bTextureClass = o.fourthKind == null ? 0 : o.fourthKind.getGLEnum();
					return aTextureClass - bTextureClass;
				} else {
					return 0;
				}
			}
		}
	}
	
	/**
	 * Warning, modifies this slot key!
	 */
	public void assign(T entity, Texture.TextureFilter firstKind, Texture.TextureFilter secondKind, Texture.TextureWrap thirdKind, Texture.TextureWrap fourthKind) {
		this.entity = entity;
		this.firstKind = firstKind;
		this.secondKind = secondKind;
		this.thirdKind = thirdKind;
		this.fourthKind = fourthKind;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public boolean equals(Object other) {
		if(other == null) {
			return false;
		} else if(other == this) {
			return true;
		} else if (!(other instanceof SlotKey)) {
			return false;
		} else {
			// This is a raw cast because the generic type is erased at run time; == on the entity
			// means the same texture object.
			SlotKey otherSlotKey = (SlotKey) other;
			return otherSlotKey.entity == this.entity &&
					otherSlotKey.firstKind == this.firstKind &&
					otherSlotKey.secondKind == this.secondKind &&
					otherSlotKey.thirdKind == this.thirdKind &&
					otherSlotKey.fourthKind == this.fourthKind;
		}
	}
	
	@SuppressWarnings("unchecked")
	public <V extends T> void copyFrom(SlotKey<V> other) {
		// The unchecked cast holds because V extends T.
		this.entity = (T) other.entity;
		this.firstKind = other.firstKind;
		this.secondKind = other.secondKind;
		this.thirdKind = other.thirdKind;
		this.fourthKind = other.fourthKind;
	}
	
	@Override
	public int hashCode() {
		// Each field is folded in Horner style with multiplier 811 in a long: with only the entity
		// set, to target t and handle h, the value is (t*811 + h)*811^4.
		long hashCode = (entity == null ? 0 : entity.glTarget) * 811L + (entity == null ? 0 : entity.getTextureObjectHandle());
		
		// Generate hash...
		hashCode *= 811L;
		hashCode += firstKind  == null ? 0 : firstKind.getGLEnum();
		
		hashCode *= 811L;
		hashCode += secondKind == null ? 0 : secondKind.getGLEnum();
		
		hashCode *= 811L;
		hashCode += thirdKind  == null ? 0 : thirdKind.getGLEnum();
		
		hashCode *= 811L;
		hashCode += fourthKind == null ? 0 : fourthKind.getGLEnum();
		
		
		// Folding the high 32 bits into the low ones keeps the fields that were pushed above int
		// range in the result.
		return (int)(hashCode ^ (hashCode >> 32));
	}
}
