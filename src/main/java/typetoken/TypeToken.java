package typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Holds a canonicalized {@code Type}, either captured from the type argument of a
 * direct anonymous subclass or passed in directly, together with its raw class
 * and a hash code computed once at construction.
 */
public class TypeToken<T> {
	
	public final Type type;
	public final Class rawType;
	public final int hash;

	/**
	 * Only a direct anonymous subclass such as new TypeToken<List<String>>() {} works; a subclass
	 * of a subclass sees that subclass as its superclass and throws.
	 */
	public TypeToken() {

		final Type superclass = getClass().getGenericSuperclass();

		if(superclass instanceof ParameterizedType){
			
			ParameterizedType pType = (ParameterizedType) superclass;

			if(pType.getRawType() == TypeToken.class){
				// Index 0 is the single type argument TypeToken declares.
				type = $Gson$Types.canonicalize(pType.getActualTypeArguments()[0]);
				rawType = $Gson$Types.getRawType(type);
				hash = type.hashCode();
				return;
			}
		}
		else if(superclass == TypeToken.class){

			// User is using non-parameterized TypeToken.
			// This might happen in ProGuard-obfuscated code.
			throw new IllegalStateException("TypeToken must be created with a type argument: new TypeToken<...>() {}; When using code shrinkers (ProGuard, R8, ...) make sure that generic signatures are preserved.");
		}

		// Reached when the superclass is parameterized but is not TypeToken, or is neither
		// parameterized nor TypeToken.
		throw new IllegalStateException("Must only create direct subclasses of TypeToken");
	}
	
	
	public TypeToken(Type type){
		Objects.requireNonNull(type);
		this.type = $Gson$Types.canonicalize(type);
		rawType = $Gson$Types.getRawType(this.type);
		hash = this.type.hashCode();
	}
	
	
	/**
	 * Compares with $Gson$Types.equals, so tokens built by either constructor for the same type
	 * are equal and share a hash.
	 */
	@Override
	public final boolean equals(Object rhs) {
		if(rhs instanceof TypeToken){
			Type thatType = ((TypeToken) rhs).type;
			return $Gson$Types.equals(this.type, thatType);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return hash;
	}

	@Override
	public final String toString() {
		return $Gson$Types.typeToString(type);
	}
}
