package typekey;

import hi.f_2;

import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Wraps a canonicalized {@code Type} together with its raw class and a hash code
 * computed once at construction.
 */
public final class TypeKey {
	
	public final Type type;
	public final Class rawType;
	public final int hash;
	

	public TypeKey(Type type){
		Objects.requireNonNull(type);
		this.type = f_2.a(type);
		rawType = f_2.h(this.type);
		hash = this.type.hashCode();
	}
	
	
	/**
	 * Equality goes through f_2.e while the hash is fixed at construction; the two must stay
	 * consistent.
	 */
	@Override
	public final boolean equals(Object rhs) {
		if(rhs instanceof TypeKey){
			Type thatType = ((TypeKey) rhs).type;
			return f_2.e(this.type, thatType);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return hash;
	}

	@Override
	public final String toString() {
		return f_2.k(type);
	}
}
