package me.pellenix.basecore.general;

import java.lang.invoke.MethodType;

/**
 * One argument value for a method that ClassUtils calls.
 */
public class Parameter {

	private final Object value;

	public Parameter(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * Checks if the value can be passed as a parameter of the given type.
	 * @param type Parameter type of a method.
	 * @return true for an instance of the type, of its boxed form when it is primitive, or null for an object type.
	 */
	public boolean fits(Class<?> type) {
		if (type.isPrimitive()) return MethodType.methodType(type).wrap().returnType().isInstance(value);
		return value == null || type.isInstance(value);
	}
}
