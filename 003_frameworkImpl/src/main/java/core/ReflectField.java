/*
 * Looks up a declared field by class and field name once, making it accessible. Any failure leaves
 * field null; get then returns null and set does nothing.
 */
package core;

import java.lang.reflect.Field;

/** A declared field of the named class; a class or field this platform lacks, or a null target, is ignored. */
public final class ReflectField {
	private Field field;

	public ReflectField(String className, String fieldName) {
		try {
			field = Class.forName(className).getDeclaredField(fieldName);
			field.setAccessible(true);
		} catch (Throwable e) {
			field = null;
		}
	}

	public Object get(Object target) {
		try {
			// A null field throws here, which the catch turns into a null result.
			return field.get(target);
		} catch (Throwable e) {
			return null;
		}
	}

	public static void set(String className, String fieldName, Object target, Object value) {
		try {
			new ReflectField(className, fieldName).field.set(target, value);
		} catch (Throwable e) {
			// absent on this platform
		}
	}
}
