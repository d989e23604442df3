package me.pellenix.basecore.utils.reflection;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import me.pellenix.basecore.general.Parameter;

public class ClassUtils {
	/**
	 * Returns the class of that name, or null when there is none.
	 */
	public static Class<?> getClass(final String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/**
	 * Returns the array class of the class of that name, or null when there is none.
	 */
	public static Class<?> getArrayClass(final String name) {
		final Class<?> clazz = ClassUtils.getClass(name);
		return clazz == null ? null : Array.newInstance(clazz, 0).getClass();
	}

	/**
	 * Calls the declared method of that name whose parameters fit the values, private ones too, static when the
	 * instance is null. Returns its result, or null when there is no such method.
	 */
	public static Object invokeDeclaredMethod(final Class<?> clazz, final Object instance, final String name, final Parameter... parameters) {
		for (final Method method : clazz.getDeclaredMethods()) {
			if (!method.getName().equals(name) || !ClassUtils.fit(method.getParameterTypes(), parameters)) continue;
			final Object[] values = new Object[parameters.length];
			for (int i = 0; i < values.length; i++) values[i] = parameters[i].getValue();
			try {
				method.setAccessible(true);
				return method.invoke(instance, values);
			} catch (IllegalAccessException | InvocationTargetException e) {
				e.printStackTrace();
				return null;
			}
		}
		return null;
	}

	private static boolean fit(final Class<?>[] types, final Parameter... parameters) {
		if (types.length != parameters.length) return false;
		for (int i = 0; i < types.length; i++) if (!parameters[i].fits(types[i])) return false;
		return true;
	}

	/**
	 * Follows a dotted path from the class, each step a declared field, a nested class (whose static members the
	 * next step reaches), or a method call written name(*) that takes the parameters. Returns the last value, or
	 * null when a step is not there.
	 */
	public static Object getFullDeclaredObject(Class<?> clazz, final Object instance, final String path, final Parameter... parameters) {
		Object value = instance;
		for (final String step : path.split("\\.")) {
			if (clazz == null) return null;
			if (step.endsWith("(*)")) {
				value = ClassUtils.invokeDeclaredMethod(clazz, value, step.substring(0, step.length() - 3), parameters);
			} else try {
				final Field field = clazz.getDeclaredField(step);
				field.setAccessible(true);
				value = field.get(value);
			} catch (NoSuchFieldException e) {
				clazz = ClassUtils.getNestedClass(clazz, step);
				value = null;
				continue;
			} catch (IllegalAccessException e) {
				return null;
			}
			clazz = value == null ? null : value.getClass();
		}
		return value;
	}

	private static Class<?> getNestedClass(final Class<?> clazz, final String name) {
		for (final Class<?> nested : clazz.getDeclaredClasses()) if (nested.getSimpleName().equals(name)) return nested;
		return null;
	}
}
